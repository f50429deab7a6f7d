/*
 * Tells Android data binding which binding class to build for each of this module's 25 layouts.
 * getDataBinder turns a layout resource id into a small local constant through layoutIds, checks
 * that the root view's tag names the expected layout, and constructs the matching binding.
 * getLayoutId runs the other way, from tag string to resource id, through LayoutTags.
 * collectDependencies names the base adapters mapper as one more mapper for data binding to
 * consult. The layout table, the switch cases and the tag map must list the same layouts with the
 * same strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.braterio.showroomg.R;

import app.broadcast.binding.ButtonPairBinding;
import app.broadcast.binding.BroadcastPanelBindingImpl;
import app.broadcast.binding.BroadcastSettingBinding;
import app.broadcast.binding.CoordinatorContainerBindingImpl;
import app.broadcast.binding.DualButtonBinding;
import app.broadcast.binding.ExpanderBinding;
import app.broadcast.binding.GiftHistoryItemBinding;
import app.broadcast.binding.GuideScreenBinding;
import app.broadcast.binding.CommentLogItemBinding;
import app.broadcast.binding.LogCardBinding;
import app.broadcast.binding.LoginBinding;
import app.broadcast.binding.MainMenuBinding;
import app.broadcast.binding.MainWebBinding;
import app.broadcast.binding.MotionContainerBindingImpl;
import app.broadcast.binding.OverlayBinding;
import app.broadcast.binding.PermissionBinding;
import app.broadcast.binding.ProfileBinding;
import app.broadcast.binding.ReportBlockBinding;
import app.broadcast.binding.ReportBlockDialogBinding;
import app.broadcast.binding.StartupBinding;
import app.broadcast.binding.StartButtonsBindingImpl;
import app.broadcast.binding.TitleItemBinding;
import app.broadcast.binding.DummyFullscreenBinding;
import app.broadcast.binding.ViewerPageBindingImpl;
import app.broadcast.binding.WebBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Local indices run from 1 to 25 in alphabetical order of the layout file names. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as
   * an unknown layout. A new layout can take the next free number, 26, without renumbering the
   * others.
   */
  private static final int LAYOUT_BROADCASTPREPAREFRAG = 1;

  private static final int LAYOUT_BROADCASTSETTINGFRAG = 2;

  private static final int LAYOUT_BROADCASTINGCOMMENTLOGFRAG = 3;

  private static final int LAYOUT_BROADCASTINGFRAG = 4;

  private static final int LAYOUT_BROADCASTINGGIFTLOGFRAG = 5;

  private static final int LAYOUT_BROADCASTINGSYSTEMLOGFRAG = 6;

  private static final int LAYOUT_BROADCASTINGTELOPEDITFRAG = 7;

  private static final int LAYOUT_DEVSETTINGFRAG = 8;

  private static final int LAYOUT_FIRSTLOGINPHONEPERMISSIONFRAG = 9;

  private static final int LAYOUT_LOGINFRAG = 10;

  private static final int LAYOUT_OSSLICENSESFRAG = 11;

  private static final int LAYOUT_OVERLAYBROADCASTDUMMYFULLSCREEN = 12;

  private static final int LAYOUT_OVERLAYBROADCASTEXPANDERFRAG = 13;

  private static final int LAYOUT_OVERLAYBROADCASTFRAG = 14;

  private static final int LAYOUT_OVERLAYBROADCASTLOGFRAG = 15;

  private static final int LAYOUT_OVERLAYBROADCASTREPORTCANCELFRAG = 16;

  private static final int LAYOUT_OVERLAYBROADCASTREPORTFRAG = 17;

  private static final int LAYOUT_OVERLAYDECORATORFRAG = 18;

  private static final int LAYOUT_OVERLAYDISPOSEUIFRAG = 19;

  private static final int LAYOUT_STARTGUIDEFRAG = 20;

  private static final int LAYOUT_STARTUPFRAG = 21;

  private static final int LAYOUT_USERPROFILEFRAG = 22;

  private static final int LAYOUT_USERREPORTSHEETFRAG = 23;

  private static final int LAYOUT_USERSETTINGSFRAG = 24;

  private static final int LAYOUT_WEBAUTHLOGINFRAG = 25;

  /**
   * Keys are R.layout resource ids and values are the constants above; the initial capacity of 25
   * matches the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(25);

  static {
    // Every layout needs an entry here, a case in getDataBinder and a tag in LayoutTags. If a
    // layout is missing from this table, getDataBinder returns null for it even when the other two
    // are present.
    layoutIds.put(R.layout.broadcast_prepare_frag, LAYOUT_BROADCASTPREPAREFRAG);
    layoutIds.put(R.layout.broadcast_setting_frag, LAYOUT_BROADCASTSETTINGFRAG);
    layoutIds.put(R.layout.broadcasting_comment_log_frag, LAYOUT_BROADCASTINGCOMMENTLOGFRAG);
    layoutIds.put(R.layout.broadcasting_frag, LAYOUT_BROADCASTINGFRAG);
    layoutIds.put(R.layout.broadcasting_gift_log_frag, LAYOUT_BROADCASTINGGIFTLOGFRAG);
    layoutIds.put(R.layout.broadcasting_system_log_frag, LAYOUT_BROADCASTINGSYSTEMLOGFRAG);
    layoutIds.put(R.layout.broadcasting_telop_edit_frag, LAYOUT_BROADCASTINGTELOPEDITFRAG);
    layoutIds.put(R.layout.dev_setting_frag, LAYOUT_DEVSETTINGFRAG);
    layoutIds.put(R.layout.first_login_phone_permission_frag, LAYOUT_FIRSTLOGINPHONEPERMISSIONFRAG);
    layoutIds.put(R.layout.login_frag, LAYOUT_LOGINFRAG);
    layoutIds.put(R.layout.oss_licenses_frag, LAYOUT_OSSLICENSESFRAG);
    layoutIds.put(R.layout.overlay_broadcast_dummy_fullscreen, LAYOUT_OVERLAYBROADCASTDUMMYFULLSCREEN);
    layoutIds.put(R.layout.overlay_broadcast_expander_frag, LAYOUT_OVERLAYBROADCASTEXPANDERFRAG);
    layoutIds.put(R.layout.overlay_broadcast_frag, LAYOUT_OVERLAYBROADCASTFRAG);
    layoutIds.put(R.layout.overlay_broadcast_log_frag, LAYOUT_OVERLAYBROADCASTLOGFRAG);
    layoutIds.put(R.layout.overlay_broadcast_report_cancel_frag, LAYOUT_OVERLAYBROADCASTREPORTCANCELFRAG);
    layoutIds.put(R.layout.overlay_broadcast_report_frag, LAYOUT_OVERLAYBROADCASTREPORTFRAG);
    layoutIds.put(R.layout.overlay_decorator_frag, LAYOUT_OVERLAYDECORATORFRAG);
    layoutIds.put(R.layout.overlay_dispose_ui_frag, LAYOUT_OVERLAYDISPOSEUIFRAG);
    layoutIds.put(R.layout.start_guide_frag, LAYOUT_STARTGUIDEFRAG);
    layoutIds.put(R.layout.startup_frag, LAYOUT_STARTUPFRAG);
    layoutIds.put(R.layout.user_profile_frag, LAYOUT_USERPROFILEFRAG);
    layoutIds.put(R.layout.user_report_sheet_frag, LAYOUT_USERREPORTSHEETFRAG);
    layoutIds.put(R.layout.user_settings_frag, LAYOUT_USERSETTINGSFRAG);
    layoutIds.put(R.layout.web_auth_login_frag, LAYOUT_WEBAUTHLOGINFRAG);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.login_frag the table gives
   * 10, the view's tag must be the string layout/login_frag_0, and the result is a LoginBinding.
   * An id that is not in the table returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module gives 0 here and goes straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts may have no tag at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails with RuntimeException, whereas a tag naming the wrong layout fails with
        // IllegalArgumentException inside its case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name with the _0 suffix. The comparison is
      // string equality, so any other suffix, or a tag that is not a String, throws. Binding class
      // names do not follow the layout names, so read the case to learn which class a layout gets.
      switch(localizedLayoutId) {
        case  LAYOUT_BROADCASTPREPAREFRAG: {
          if ("layout/broadcast_prepare_frag_0".equals(tag)) {
            return new StartButtonsBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch shows in the crash text. No case
          // falls through to the next, because every branch either returns or throws.
          throw new IllegalArgumentException("The tag for broadcast_prepare_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTSETTINGFRAG: {
          if ("layout/broadcast_setting_frag_0".equals(tag)) {
            return new BroadcastSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcast_setting_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTINGCOMMENTLOGFRAG: {
          if ("layout/broadcasting_comment_log_frag_0".equals(tag)) {
            return new CommentLogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_comment_log_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTINGFRAG: {
          if ("layout/broadcasting_frag_0".equals(tag)) {
            return new ViewerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTINGGIFTLOGFRAG: {
          if ("layout/broadcasting_gift_log_frag_0".equals(tag)) {
            return new GiftHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_gift_log_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTINGSYSTEMLOGFRAG: {
          if ("layout/broadcasting_system_log_frag_0".equals(tag)) {
            return new TitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_system_log_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTINGTELOPEDITFRAG: {
          if ("layout/broadcasting_telop_edit_frag_0".equals(tag)) {
            return new DualButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_telop_edit_frag is invalid. Received: " + tag);
        }
        // dev_setting_frag, constant 8, gets OverlayBinding; code that casts the result must use
        // that class, not one named after the layout.
        case  LAYOUT_DEVSETTINGFRAG: {
          if ("layout/dev_setting_frag_0".equals(tag)) {
            return new OverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_setting_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTLOGINPHONEPERMISSIONFRAG: {
          if ("layout/first_login_phone_permission_frag_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for first_login_phone_permission_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAG: {
          if ("layout/login_frag_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_frag is invalid. Received: " + tag);
        }
        // oss_licenses_frag is bound with MainWebBinding, while web_auth_login_frag at constant 25
        // uses WebBinding; these are two distinct classes.
        case  LAYOUT_OSSLICENSESFRAG: {
          if ("layout/oss_licenses_frag_0".equals(tag)) {
            return new MainWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for oss_licenses_frag is invalid. Received: " + tag);
        }
        // Constant 12 is the only layout here whose name lacks the _frag suffix, yet its tag still
        // ends in _0 like the rest.
        case  LAYOUT_OVERLAYBROADCASTDUMMYFULLSCREEN: {
          if ("layout/overlay_broadcast_dummy_fullscreen_0".equals(tag)) {
            return new DummyFullscreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_broadcast_dummy_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYBROADCASTEXPANDERFRAG: {
          if ("layout/overlay_broadcast_expander_frag_0".equals(tag)) {
            return new ExpanderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_broadcast_expander_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYBROADCASTFRAG: {
          if ("layout/overlay_broadcast_frag_0".equals(tag)) {
            return new BroadcastPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_broadcast_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYBROADCASTLOGFRAG: {
          if ("layout/overlay_broadcast_log_frag_0".equals(tag)) {
            return new LogCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_broadcast_log_frag is invalid. Received: " + tag);
        }
        // SingleLayoutBinding is referenced by its full package name because the file does not
        // import it, so renaming or moving that class means editing this line.
        case  LAYOUT_OVERLAYBROADCASTREPORTCANCELFRAG: {
          if ("layout/overlay_broadcast_report_cancel_frag_0".equals(tag)) {
            return new app.broadcast.binding.SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_broadcast_report_cancel_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYBROADCASTREPORTFRAG: {
          if ("layout/overlay_broadcast_report_frag_0".equals(tag)) {
            return new ReportBlockDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_broadcast_report_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYDECORATORFRAG: {
          if ("layout/overlay_decorator_frag_0".equals(tag)) {
            return new CoordinatorContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_decorator_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYDISPOSEUIFRAG: {
          if ("layout/overlay_dispose_ui_frag_0".equals(tag)) {
            return new MotionContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_dispose_ui_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTGUIDEFRAG: {
          if ("layout/start_guide_frag_0".equals(tag)) {
            return new GuideScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for start_guide_frag is invalid. Received: " + tag);
        }
        // startup_frag takes 21, after start_guide_frag at 20, because the underscore sorts before
        // the letter u. Lookup does not depend on this order, since the switch matches by value.
        case  LAYOUT_STARTUPFRAG: {
          if ("layout/startup_frag_0".equals(tag)) {
            return new StartupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for startup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILEFRAG: {
          if ("layout/user_profile_frag_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_USERREPORTSHEETFRAG: {
          if ("layout/user_report_sheet_frag_0".equals(tag)) {
            return new ButtonPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_report_sheet_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSETTINGSFRAG: {
          if ("layout/user_settings_frag_0".equals(tag)) {
            return new MainMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_settings_frag is invalid. Received: " + tag);
        }
        // Last case; a layout numbered 26 would add its case after this one, with the same
        // return-or-throw shape.
        case  LAYOUT_WEBAUTHLOGINFRAG: {
          if ("layout/web_auth_login_frag_0".equals(tag)) {
            return new WebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_auth_login_frag is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the id. For a single view it is
    // reached only for ids missing from layoutIds.
    return null;
  }

  /**
   * Variant for bindings that span several root views. It returns null for a null or empty array.
   * For a layout in the table it only checks that the first view has a tag, then also returns
   * null, as no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag string back into its R.layout id. Example: layout/login_frag_0 gives
   * R.layout.login_frag, while layout/login_frag_1 or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same not-found value as an unknown string.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tags.get(tag);
    // The explicit null test avoids the NullPointerException that unboxing a missing entry would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists one further mapper, the base adapters library's DataBinderMapperImpl, for data binding
   * to consult alongside this one; the list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the exact string a case compares
   * against, and each value is the layout id whose case uses it.
   */
  public static class LayoutTags {
    /**
     * Public, static and mutable, so every caller shares it; sized for its 25 entries.
     */
    public static final HashMap<String, Integer> tags = new HashMap<String, Integer>(25);

    static {
      // Changing a tag string here without the matching case string, or the reverse, makes
      // getLayoutId and getDataBinder disagree about that layout.
      tags.put("layout/broadcast_prepare_frag_0", R.layout.broadcast_prepare_frag);
      tags.put("layout/broadcast_setting_frag_0", R.layout.broadcast_setting_frag);
      tags.put("layout/broadcasting_comment_log_frag_0", R.layout.broadcasting_comment_log_frag);
      tags.put("layout/broadcasting_frag_0", R.layout.broadcasting_frag);
      tags.put("layout/broadcasting_gift_log_frag_0", R.layout.broadcasting_gift_log_frag);
      tags.put("layout/broadcasting_system_log_frag_0", R.layout.broadcasting_system_log_frag);
      tags.put("layout/broadcasting_telop_edit_frag_0", R.layout.broadcasting_telop_edit_frag);
      tags.put("layout/dev_setting_frag_0", R.layout.dev_setting_frag);
      tags.put("layout/first_login_phone_permission_frag_0", R.layout.first_login_phone_permission_frag);
      tags.put("layout/login_frag_0", R.layout.login_frag);
      tags.put("layout/oss_licenses_frag_0", R.layout.oss_licenses_frag);
      tags.put("layout/overlay_broadcast_dummy_fullscreen_0", R.layout.overlay_broadcast_dummy_fullscreen);
      tags.put("layout/overlay_broadcast_expander_frag_0", R.layout.overlay_broadcast_expander_frag);
      tags.put("layout/overlay_broadcast_frag_0", R.layout.overlay_broadcast_frag);
      tags.put("layout/overlay_broadcast_log_frag_0", R.layout.overlay_broadcast_log_frag);
      tags.put("layout/overlay_broadcast_report_cancel_frag_0", R.layout.overlay_broadcast_report_cancel_frag);
      tags.put("layout/overlay_broadcast_report_frag_0", R.layout.overlay_broadcast_report_frag);
      tags.put("layout/overlay_decorator_frag_0", R.layout.overlay_decorator_frag);
      tags.put("layout/overlay_dispose_ui_frag_0", R.layout.overlay_dispose_ui_frag);
      tags.put("layout/start_guide_frag_0", R.layout.start_guide_frag);
      tags.put("layout/startup_frag_0", R.layout.startup_frag);
      tags.put("layout/user_profile_frag_0", R.layout.user_profile_frag);
      tags.put("layout/user_report_sheet_frag_0", R.layout.user_report_sheet_frag);
      tags.put("layout/user_settings_frag_0", R.layout.user_settings_frag);
      tags.put("layout/web_auth_login_frag_0", R.layout.web_auth_login_frag);
    }
  }
}
