package com.ab42.ama;

/** Ids of the layouts' data-binding variables (the data-binding compiler does not run here). */
public class BR {
    public static final int _all = 0;

    /**
     * The id the fragments pass as bindingVariable for their view models.
     */
    public static final int viewModel = 1;
}
