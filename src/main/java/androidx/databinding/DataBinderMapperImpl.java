package androidx.databinding;

import app.databinding.LayoutBinderMapper;

/** The mapper DataBindingUtil loads by name: the app's layouts and, through them, the library's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every binding lookup goes through this single added mapper.
        addMapper(new LayoutBinderMapper());
    }
}
