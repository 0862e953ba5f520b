/*
 * Resolves data-binding classes for fourteen fragment layouts. A layout resource id is first
 * translated through layoutIds into a local case number. getDataBinder then checks the root view's
 * tag against the expected "layout/<name>_0" string before building the matching binding class.
 * tagLayoutIds serves the reverse lookup from tag to layout id. convertBrIdToString names the two
 * binding variables it knows, and collectDependencies adds the library's base-adapter mapper to
 * the mappers consulted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ab42.ama.BR;
import com.ab42.ama.R;

import app.ui.binding.BiographyBinding;
import app.ui.binding.InterviewDetailsBinding;
import app.ui.binding.InterviewsListBindingImpl;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFragmentBindingImpl;
import app.ui.binding.NameFormBinding;
import app.ui.binding.PendingInterviewsBinding;
import app.ui.binding.PhotoUploadBinding;
import app.ui.binding.ProfileInterviewsBinding;
import app.ui.binding.RegisterFormBinding;
import app.ui.binding.ResetPasswordBindingImpl;
import app.ui.binding.TopicsBindingImpl;
import app.ui.binding.AskQuestionBindingImpl;
import app.ui.binding.VideosViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder treats as a layout not handled here.
     */
    final static int LAYOUT_FRAGMENTANSWERSVIDEOPLAYER = 1;
    final static int LAYOUT_FRAGMENTASKQUESTION = 2;
    final static int LAYOUT_FRAGMENTAUTH = 3;
    final static int LAYOUT_FRAGMENTFORGOTPASSWORD = 4;
    final static int LAYOUT_FRAGMENTHOME = 5;
    final static int LAYOUT_FRAGMENTINTERVIEWDETAILS = 6;
    final static int LAYOUT_FRAGMENTINTRODUCTION = 7;
    final static int LAYOUT_FRAGMENTLOGIN = 8;
    final static int LAYOUT_FRAGMENTMYPROFILE = 9;
    final static int LAYOUT_FRAGMENTNAME = 10;
    final static int LAYOUT_FRAGMENTPENDINGQUESTIONS = 11;
    final static int LAYOUT_FRAGMENTPICTURE = 12;
    final static int LAYOUT_FRAGMENTREGISTER = 13;
    final static int LAYOUT_FRAGMENTTOPICS = 14;
    /**
     * Keyed by generated R.layout id; its capacity of 14 matches the entries put below, one per
     * case constant.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    static {
        layoutIds.put(R.layout.fragment_answers_video_player, LAYOUT_FRAGMENTANSWERSVIDEOPLAYER);
        layoutIds.put(R.layout.fragment_ask_question, LAYOUT_FRAGMENTASKQUESTION);
        layoutIds.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
        layoutIds.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_interview_details, LAYOUT_FRAGMENTINTERVIEWDETAILS);
        layoutIds.put(R.layout.fragment_introduction, LAYOUT_FRAGMENTINTRODUCTION);
        layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIds.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
        layoutIds.put(R.layout.fragment_name, LAYOUT_FRAGMENTNAME);
        layoutIds.put(R.layout.fragment_pending_questions, LAYOUT_FRAGMENTPENDINGQUESTIONS);
        layoutIds.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
        layoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        layoutIds.put(R.layout.fragment_topics, LAYOUT_FRAGMENTTOPICS);
    }

    /**
     * Root tags ("layout/<name>_0") to layout ids, for binding a view that was inflated elsewhere.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(14);

    static {
        tagLayoutIds.put("layout/fragment_answers_video_player_0", R.layout.fragment_answers_video_player);
        tagLayoutIds.put("layout/fragment_ask_question_0", R.layout.fragment_ask_question);
        tagLayoutIds.put("layout/fragment_auth_0", R.layout.fragment_auth);
        tagLayoutIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
        tagLayoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        tagLayoutIds.put("layout/fragment_interview_details_0", R.layout.fragment_interview_details);
        tagLayoutIds.put("layout/fragment_introduction_0", R.layout.fragment_introduction);
        tagLayoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
        tagLayoutIds.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
        tagLayoutIds.put("layout/fragment_name_0", R.layout.fragment_name);
        tagLayoutIds.put("layout/fragment_pending_questions_0", R.layout.fragment_pending_questions);
        tagLayoutIds.put("layout/fragment_picture_0", R.layout.fragment_picture);
        tagLayoutIds.put("layout/fragment_register_0", R.layout.fragment_register);
        tagLayoutIds.put("layout/fragment_topics_0", R.layout.fragment_topics);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout missing from layoutIds yields 0 and falls through to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The generated root tag confirms that the inflated view belongs to this layout. A
            // null tag throws RuntimeException, and a different tag throws
            // IllegalArgumentException naming the tag received.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case builds the binding class paired with its layout. For example,
            // fragment_auth yields LoginFragmentBindingImpl while fragment_login yields
            // LoginBinding, so the pairing has to be read from here, not from the class names.
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTANSWERSVIDEOPLAYER: {
                    if ("layout/fragment_answers_video_player_0".equals(tag)) {
                        return new VideosViewPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answers_video_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASKQUESTION: {
                    if ("layout/fragment_ask_question_0".equals(tag)) {
                        return new AskQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ask_question is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUTH: {
                    if ("layout/fragment_auth_0".equals(tag)) {
                        return new LoginFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
                    if ("layout/fragment_forgot_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new InterviewsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINTERVIEWDETAILS: {
                    if ("layout/fragment_interview_details_0".equals(tag)) {
                        return new InterviewDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_interview_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINTRODUCTION: {
                    if ("layout/fragment_introduction_0".equals(tag)) {
                        return new BiographyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_introduction is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYPROFILE: {
                    if ("layout/fragment_my_profile_0".equals(tag)) {
                        return new ProfileInterviewsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNAME: {
                    if ("layout/fragment_name_0".equals(tag)) {
                        return new NameFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_name is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGQUESTIONS: {
                    if ("layout/fragment_pending_questions_0".equals(tag)) {
                        return new PendingInterviewsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_questions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPICTURE: {
                    if ("layout/fragment_picture_0".equals(tag)) {
                        return new PhotoUploadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTER: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        return new RegisterFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOPICS: {
                    if ("layout/fragment_topics_0".equals(tag)) {
                        return new TopicsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id this mapper does not know, so another mapper can try it.
        return null;
    }

    /** No layout here has a merge root, so none binds several root views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown tag gives 0 rather than unboxing a null Integer.
        Integer layoutId = tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only viewModel and _all have names here; any other BR id yields null.
        return id == BR.viewModel ? "viewModel" : id == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The single dependency is the library's base-adapter mapper, so its bindings are also
        // found alongside the ones here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
