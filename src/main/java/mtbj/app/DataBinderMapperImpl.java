/*
 * Maps Android layout resource ids to the data-binding classes that bind views inflated from those
 * layouts, and maps the other way from a root view's tag string back to a layout id. A caller
 * passes a layout id and its root view to getDataBinder. The id is first turned into a dense local
 * number between 1 and 32 through INTERNAL_LAYOUT_ID_LOOKUP, and then a switch on that number
 * checks the view's tag before building the matching binding. Two lazily initialised holder
 * classes hold the reverse tag lookup and the binding-id name table. collectDependencies adds a
 * second mapper so layouts and ids from that library can also be resolved.
 */
package mtbj.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtbj.app.databinding.AcAccountPassLoginBindingImpl;
import mtbj.app.databinding.AcAgreenmentBindingImpl;
import mtbj.app.databinding.AcCancellationBindingImpl;
import mtbj.app.databinding.AcCleanYinsiPassBindingImpl;
import mtbj.app.databinding.AcContactWeixinBindingImpl;
import mtbj.app.databinding.AcDarftBindingImpl;
import mtbj.app.databinding.AcDateBindingImpl;
import mtbj.app.databinding.AcEditWriteNoteBindingImpl;
import mtbj.app.databinding.AcForgetPassBindingImpl;
import mtbj.app.databinding.AcForgetPhoneBindingImpl;
import mtbj.app.databinding.AcHuishouBindingImpl;
import mtbj.app.databinding.AcInputPassBindingImpl;
import mtbj.app.databinding.AcInputYinsiPassBindingImpl;
import mtbj.app.databinding.AcLoginBindingImpl;
import mtbj.app.databinding.AcMessageBindingImpl;
import mtbj.app.databinding.AcNickNameBindingImpl;
import mtbj.app.databinding.AcNoteDetailBindingImpl;
import mtbj.app.databinding.AcSelectPassBindingImpl;
import mtbj.app.databinding.AcSetBindingImpl;
import mtbj.app.databinding.AcSetPassBindingImpl;
import mtbj.app.databinding.AcSetYinsiPassBindingImpl;
import mtbj.app.databinding.AcSplayBindingImpl;
import mtbj.app.databinding.AcUpdataPassBindingImpl;
import mtbj.app.databinding.AcUpdataPhone1BindingImpl;
import mtbj.app.databinding.AcUpdataPhone2BindingImpl;
import mtbj.app.databinding.AcWriteNoteBindingImpl;
import mtbj.app.databinding.ActivityMainBindingImpl;
import mtbj.app.databinding.LayoutToobarBindingImpl;
import mtbj.app.databinding.LayoutWecomeBindingImpl;
import mtbj.app.databinding.RcyImgBindingImpl;
import mtbj.app.databinding.RcyMessageBindingImpl;
import mtbj.app.databinding.RcyNotBindingImpl;

/**
 * Every lookup goes through static tables that are filled once, when the class is initialised, so
 * an instance holds no state of its own and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 32, one per layout. None uses 0, because
   * SparseIntArray.get returns 0 for a missing key, and the callers read 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACACCOUNTPASSLOGIN = 1;

  private static final int LAYOUT_ACAGREENMENT = 2;

  private static final int LAYOUT_ACCANCELLATION = 3;

  private static final int LAYOUT_ACCLEANYINSIPASS = 4;

  private static final int LAYOUT_ACCONTACTWEIXIN = 5;

  private static final int LAYOUT_ACDARFT = 6;

  private static final int LAYOUT_ACDATE = 7;

  private static final int LAYOUT_ACEDITWRITENOTE = 8;

  private static final int LAYOUT_ACFORGETPASS = 9;

  private static final int LAYOUT_ACFORGETPHONE = 10;

  private static final int LAYOUT_ACHUISHOU = 11;

  private static final int LAYOUT_ACINPUTPASS = 12;

  private static final int LAYOUT_ACINPUTYINSIPASS = 13;

  private static final int LAYOUT_ACLOGIN = 14;

  private static final int LAYOUT_ACMESSAGE = 15;

  private static final int LAYOUT_ACNICKNAME = 16;

  private static final int LAYOUT_ACNOTEDETAIL = 17;

  private static final int LAYOUT_ACSELECTPASS = 18;

  private static final int LAYOUT_ACSET = 19;

  private static final int LAYOUT_ACSETPASS = 20;

  private static final int LAYOUT_ACSETYINSIPASS = 21;

  private static final int LAYOUT_ACSPLAY = 22;

  private static final int LAYOUT_ACUPDATAPASS = 23;

  private static final int LAYOUT_ACUPDATAPHONE1 = 24;

  private static final int LAYOUT_ACUPDATAPHONE2 = 25;

  private static final int LAYOUT_ACWRITENOTE = 26;

  private static final int LAYOUT_ACTIVITYMAIN = 27;

  private static final int LAYOUT_LAYOUTTOOBAR = 28;

  private static final int LAYOUT_LAYOUTWECOME = 29;

  private static final int LAYOUT_RCYIMG = 30;

  private static final int LAYOUT_RCYMESSAGE = 31;

  /**
   * Adding a layout means adding a new constant here, a put in the static block below, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup. If any of the four is left out, that
   * layout resolves to null or to the wrong binding.
   */
  private static final int LAYOUT_RCYNOT = 32;

  /**
   * Keyed by R.layout resource id, with the local number as the value. The initial capacity of 32
   * matches the number of entries, so filling it does not need to grow the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // The order of the puts does not matter, since SparseIntArray keeps its keys sorted. Each
    // resource id appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_account_pass_login, LAYOUT_ACACCOUNTPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_agreenment, LAYOUT_ACAGREENMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_cancellation, LAYOUT_ACCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_clean_yinsi_pass, LAYOUT_ACCLEANYINSIPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_contact_weixin, LAYOUT_ACCONTACTWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_darft, LAYOUT_ACDARFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_date, LAYOUT_ACDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_edit_write_note, LAYOUT_ACEDITWRITENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_forget_pass, LAYOUT_ACFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_forget_phone, LAYOUT_ACFORGETPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_huishou, LAYOUT_ACHUISHOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_input_pass, LAYOUT_ACINPUTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_input_yinsi_pass, LAYOUT_ACINPUTYINSIPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login, LAYOUT_ACLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_message, LAYOUT_ACMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_nick_name, LAYOUT_ACNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_note_detail, LAYOUT_ACNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_select_pass, LAYOUT_ACSELECTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_set, LAYOUT_ACSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_set_pass, LAYOUT_ACSETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_set_yinsi_pass, LAYOUT_ACSETYINSIPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_splay, LAYOUT_ACSPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_updata_pass, LAYOUT_ACUPDATAPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_updata_phone1, LAYOUT_ACUPDATAPHONE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_updata_phone2, LAYOUT_ACUPDATAPHONE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_write_note, LAYOUT_ACWRITENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toobar, LAYOUT_LAYOUTTOOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wecome, LAYOUT_LAYOUTWECOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcy_img, LAYOUT_RCYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcy_message, LAYOUT_RCYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcy_not, LAYOUT_RCYNOT);
  }

  /**
   * Returns null when layoutId does not belong to this module, which lets the caller go on to try
   * the mappers from collectDependencies. For a known layout it either returns a new binding or
   * throws; it never returns null in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ac_login yields 14 (LAYOUT_ACLOGIN). Any resource id that was never
    // put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This guard is the only way an unknown layout id reaches the final null return. Every value
    // from 1 to 32 has a case below, so once this test passes, execution cannot fall out of the
    // switch.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the string key that ties the inflated view to its layout. A null
      // view here throws NullPointerException before any check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this is
        // treated as a hard error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each case compares the tag with one exact string and then
      // either constructs the binding class or throws IllegalArgumentException with the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACACCOUNTPASSLOGIN: {
          // The comparison is written with the literal first, so the tag's own equals method is
          // never called. The tag can be any Object, and only a String with exactly this text
          // matches: "layout/ac_login_0" will not satisfy this case, and even a different suffix
          // on the same layout name throws.
          if ("layout/ac_account_pass_login_0".equals(tag)) {
            // The component and view are handed on unchanged, and a new binding instance is
            // created on every call.
            return new AcAccountPassLoginBindingImpl(component, view);
          }
          // A tag that belongs to another layout also lands here. For example, if the view for
          // R.layout.ac_account_pass_login carries "layout/ac_login_0", this throws instead of
          // creating AcLoginBindingImpl.
          throw new IllegalArgumentException("The tag for ac_account_pass_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAGREENMENT: {
          if ("layout/ac_agreenment_0".equals(tag)) {
            return new AcAgreenmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_agreenment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCANCELLATION: {
          if ("layout/ac_cancellation_0".equals(tag)) {
            return new AcCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCLEANYINSIPASS: {
          if ("layout/ac_clean_yinsi_pass_0".equals(tag)) {
            return new AcCleanYinsiPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_clean_yinsi_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCONTACTWEIXIN: {
          if ("layout/ac_contact_weixin_0".equals(tag)) {
            return new AcContactWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_contact_weixin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDARFT: {
          if ("layout/ac_darft_0".equals(tag)) {
            return new AcDarftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_darft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDATE: {
          if ("layout/ac_date_0".equals(tag)) {
            return new AcDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACEDITWRITENOTE: {
          if ("layout/ac_edit_write_note_0".equals(tag)) {
            return new AcEditWriteNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_edit_write_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFORGETPASS: {
          if ("layout/ac_forget_pass_0".equals(tag)) {
            return new AcForgetPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFORGETPHONE: {
          if ("layout/ac_forget_phone_0".equals(tag)) {
            return new AcForgetPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_forget_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHUISHOU: {
          if ("layout/ac_huishou_0".equals(tag)) {
            return new AcHuishouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_huishou is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINPUTPASS: {
          if ("layout/ac_input_pass_0".equals(tag)) {
            return new AcInputPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_input_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINPUTYINSIPASS: {
          if ("layout/ac_input_yinsi_pass_0".equals(tag)) {
            return new AcInputYinsiPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_input_yinsi_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGIN: {
          if ("layout/ac_login_0".equals(tag)) {
            return new AcLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMESSAGE: {
          if ("layout/ac_message_0".equals(tag)) {
            return new AcMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNICKNAME: {
          if ("layout/ac_nick_name_0".equals(tag)) {
            return new AcNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNOTEDETAIL: {
          if ("layout/ac_note_detail_0".equals(tag)) {
            return new AcNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSELECTPASS: {
          if ("layout/ac_select_pass_0".equals(tag)) {
            return new AcSelectPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSET: {
          if ("layout/ac_set_0".equals(tag)) {
            return new AcSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSETPASS: {
          if ("layout/ac_set_pass_0".equals(tag)) {
            return new AcSetPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_set_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSETYINSIPASS: {
          if ("layout/ac_set_yinsi_pass_0".equals(tag)) {
            return new AcSetYinsiPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_set_yinsi_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPLAY: {
          if ("layout/ac_splay_0".equals(tag)) {
            return new AcSplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_splay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUPDATAPASS: {
          if ("layout/ac_updata_pass_0".equals(tag)) {
            return new AcUpdataPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_updata_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUPDATAPHONE1: {
          if ("layout/ac_updata_phone1_0".equals(tag)) {
            return new AcUpdataPhone1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_updata_phone1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUPDATAPHONE2: {
          if ("layout/ac_updata_phone2_0".equals(tag)) {
            return new AcUpdataPhone2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_updata_phone2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACWRITENOTE: {
          if ("layout/ac_write_note_0".equals(tag)) {
            return new AcWriteNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_write_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOBAR: {
          if ("layout/layout_toobar_0".equals(tag)) {
            return new LayoutToobarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toobar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWECOME: {
          if ("layout/layout_wecome_0".equals(tag)) {
            return new LayoutWecomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wecome is invalid. Received: " + tag);
        }
        case  LAYOUT_RCYIMG: {
          if ("layout/rcy_img_0".equals(tag)) {
            return new RcyImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcy_img is invalid. Received: " + tag);
        }
        case  LAYOUT_RCYMESSAGE: {
          if ("layout/rcy_message_0".equals(tag)) {
            return new RcyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcy_message is invalid. Received: " + tag);
        }
        case  LAYOUT_RCYNOT: {
          if ("layout/rcy_not_0".equals(tag)) {
            return new RcyNotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcy_not is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the layout id is not one of the 32
    // registered here.
    return null;
  }

  /**
   * This overload receives several root views for one layout. It returns null for every input. For
   * a known layout id, it first throws RuntimeException if the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same 0-means-unknown lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first view is checked. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module has a multi-view case, so even a tagged view of a known layout ends
    // up returning null here.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder: it takes a root view's tag string and
   * returns the R.layout id. For example, "layout/rcy_not_0" gives R.layout.rcy_not. A null tag
   * and any unknown string both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 directly and does not rely on HashMap's handling of a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers class initialisation of InnerLayoutIdLookup, so the table is
    // built only when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a missing value would throw NullPointerException.
    // Unknown tags therefore come back as 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name here, namely "_all". SparseArray.get returns null for any other id, so
   * the result is null for every other input.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list tells the data-binding runtime which further mappers to consult for layouts
   * and ids not handled here. A new list and a new mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the mapper from the data-binding base adapters library. Its layouts and ids are
    // resolved through it, not through the tables in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is loaded only when convertBrIdToString first reads sKeys, so the table is
   * not built until a name is requested.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding ids and values are their names. The capacity of 1 matches the single entry
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, and it is named "_all". Any other id has no name in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * This holder class is built on the first getLayoutId call. Its entries must stay in step with
   * INTERNAL_LAYOUT_ID_LOOKUP and with the tag strings compared in getDataBinder, or a tag would
   * map to a layout whose binding check rejects it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids. There are 32 entries, one per
     * layout handled in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Every key is the layout's name wrapped in the same prefix and "_0" suffix, written exactly
      // as it is compared in the matching getDataBinder case. A key spelled differently from that
      // case makes getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/ac_account_pass_login_0", R.layout.ac_account_pass_login);
      sKeys.put("layout/ac_agreenment_0", R.layout.ac_agreenment);
      sKeys.put("layout/ac_cancellation_0", R.layout.ac_cancellation);
      sKeys.put("layout/ac_clean_yinsi_pass_0", R.layout.ac_clean_yinsi_pass);
      sKeys.put("layout/ac_contact_weixin_0", R.layout.ac_contact_weixin);
      sKeys.put("layout/ac_darft_0", R.layout.ac_darft);
      sKeys.put("layout/ac_date_0", R.layout.ac_date);
      sKeys.put("layout/ac_edit_write_note_0", R.layout.ac_edit_write_note);
      sKeys.put("layout/ac_forget_pass_0", R.layout.ac_forget_pass);
      sKeys.put("layout/ac_forget_phone_0", R.layout.ac_forget_phone);
      sKeys.put("layout/ac_huishou_0", R.layout.ac_huishou);
      sKeys.put("layout/ac_input_pass_0", R.layout.ac_input_pass);
      sKeys.put("layout/ac_input_yinsi_pass_0", R.layout.ac_input_yinsi_pass);
      sKeys.put("layout/ac_login_0", R.layout.ac_login);
      sKeys.put("layout/ac_message_0", R.layout.ac_message);
      sKeys.put("layout/ac_nick_name_0", R.layout.ac_nick_name);
      sKeys.put("layout/ac_note_detail_0", R.layout.ac_note_detail);
      sKeys.put("layout/ac_select_pass_0", R.layout.ac_select_pass);
      sKeys.put("layout/ac_set_0", R.layout.ac_set);
      sKeys.put("layout/ac_set_pass_0", R.layout.ac_set_pass);
      sKeys.put("layout/ac_set_yinsi_pass_0", R.layout.ac_set_yinsi_pass);
      sKeys.put("layout/ac_splay_0", R.layout.ac_splay);
      sKeys.put("layout/ac_updata_pass_0", R.layout.ac_updata_pass);
      sKeys.put("layout/ac_updata_phone1_0", R.layout.ac_updata_phone1);
      sKeys.put("layout/ac_updata_phone2_0", R.layout.ac_updata_phone2);
      sKeys.put("layout/ac_write_note_0", R.layout.ac_write_note);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/layout_toobar_0", R.layout.layout_toobar);
      sKeys.put("layout/layout_wecome_0", R.layout.layout_wecome);
      sKeys.put("layout/rcy_img_0", R.layout.rcy_img);
      sKeys.put("layout/rcy_message_0", R.layout.rcy_message);
      sKeys.put("layout/rcy_not_0", R.layout.rcy_not);
    }
  }
}
