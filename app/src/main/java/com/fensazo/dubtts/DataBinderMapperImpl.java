/*
 * Turns an inflated layout's resource id and root view into the matching binding object, and
 * answers the reverse lookups of layout id from tag string and variable name from numeric id. A
 * static table first maps each layout resource id to a small internal number from 1 to 43.
 * getDataBinder switches on that number, checks the root view's tag against the one string that
 * layout expects, and then builds that layout's binding class. The tables are filled once during
 * class initialization and only read afterwards. The tag strings checked in the switch are the
 * same keys held in InnerLayoutIdLookup, so getLayoutId on a valid root tag gives back a layout id
 * that getDataBinder accepts.
 */
package com.fensazo.dubtts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.databinding.ActivityEditBindingImpl;
import com.fensazo.dubtts.databinding.ActivityLoginBindingImpl;
import com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl;
import com.fensazo.dubtts.databinding.ActivitySettingBindingImpl;
import com.fensazo.dubtts.databinding.ActivityTextSampleBindingImpl;
import com.fensazo.dubtts.databinding.FragmentHomeBindingImpl;
import com.fensazo.dubtts.databinding.FragmentMyBindingImpl;
import com.fensazo.dubtts.databinding.ItemDubbingListBindingImpl;
import com.fensazo.dubtts.databinding.ItemLocalmusicListBindingImpl;
import com.fensazo.dubtts.databinding.ItemProductListBindingImpl;
import com.fensazo.dubtts.databinding.ItemSampleListOneBindingImpl;
import com.fensazo.dubtts.databinding.ItemSampleListTwoBindingImpl;
import com.fensazo.dubtts.databinding.ItemTextExampleListBindingImpl;
import com.fensazo.dubtts.databinding.ItemVipBindingImpl;
import com.fensazo.dubtts.databinding.PublicTitle2BindingImpl;
import com.fensazo.dubtts.databinding.PublicTitleBindingImpl;
import com.wzpyzs.dub.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.VersionInfoBinding;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.ProductDeleteBinding;
import app.databinding.TabPagerBinding;
import app.databinding.RecyclerBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ExportDialogBinding;
import app.databinding.WithdrawDialogBinding;
import app.databinding.AuthTipsBinding;
import app.databinding.RedPackageBinding;
import app.databinding.NewUserRedBinding;
import app.databinding.VipProtocolScrollBinding;
import app.databinding.DialogProtocolBinding;
import app.databinding.RecyclerPlainBinding;
import app.databinding.ProductFragmentBinding;
import app.databinding.FragmentSampleBindingImpl;
import app.databinding.FragmentSampleOneBindingImpl;
import app.databinding.FragmentSampleTwoBindingImpl;
import app.databinding.DubbingTabItemBindingImpl;
import app.databinding.ClickableTextBinding;
import app.databinding.RecyclerCloseBinding;
import app.databinding.VipPayActivityBinding;
import app.databinding.RedPackageListBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.DetailBindingImpl;
import app.databinding.VipProductBindingImpl;

/**
 * Mapper for this module's layouts, which getDataBinder, getLayoutId and convertBrIdToString
 * answer from fixed tables. collectDependencies adds one further mapper from the androidx base
 * adapters library alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * missing key. getDataBinder uses that 0 to mean "not one of this mapper's layouts", so no
   * layout may ever be given the number 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDUBBINGLIST = 2;

  private static final int LAYOUT_ACTIVITYEDIT = 3;

  private static final int LAYOUT_ACTIVITYLOCALMUSIC = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 7;

  private static final int LAYOUT_ACTIVITYOPENVIPNEW = 8;

  private static final int LAYOUT_ACTIVITYOPENVIP = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSNATCHREDPACKAGE = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYTEXTSAMPLE = 14;

  private static final int LAYOUT_ACTIVITYVOICEDETAIL = 15;

  /**
   * The numbers run in alphabetical order of the layout names without gaps. Adding a layout means
   * choosing an unused positive number and then adding a put below and a case in the switch that
   * use it.
   */
  private static final int LAYOUT_DIALOGALIPAYAUTH = 16;

  private static final int LAYOUT_DIALOGCUSTOMERSERVICE = 17;

  private static final int LAYOUT_DIALOGEXPORT = 18;

  private static final int LAYOUT_DIALOGNEWUSERRED = 19;

  private static final int LAYOUT_DIALOGREDPACKAGEHINT = 20;

  private static final int LAYOUT_DIALOGRULEHINT = 21;

  private static final int LAYOUT_DIALOGVIPPROTOCOL = 22;

  private static final int LAYOUT_DIALOGVIPPROTOCOLFLOW = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTMY = 25;

  private static final int LAYOUT_FRAGMENTONLINEMUSIC = 26;

  private static final int LAYOUT_FRAGMENTPRODUCT = 27;

  private static final int LAYOUT_FRAGMENTSAMPLE = 28;

  private static final int LAYOUT_FRAGMENTSAMPLEONE = 29;

  private static final int LAYOUT_FRAGMENTSAMPLETWO = 30;

  private static final int LAYOUT_FRAGMENTTEXTSAMPLE = 31;

  private static final int LAYOUT_ITEMDUBBINGLIST = 32;

  private static final int LAYOUT_ITEMDUBBINGTAB = 33;

  private static final int LAYOUT_ITEMLOCALMUSICLIST = 34;

  private static final int LAYOUT_ITEMPRODUCTLIST = 35;

  private static final int LAYOUT_ITEMSAMPLELISTONE = 36;

  private static final int LAYOUT_ITEMSAMPLELISTTWO = 37;

  private static final int LAYOUT_ITEMSPEED = 38;

  private static final int LAYOUT_ITEMTEXTEXAMPLELIST = 39;

  private static final int LAYOUT_ITEMVIP = 40;

  private static final int LAYOUT_PPWSPEECH = 41;

  private static final int LAYOUT_PUBLICTITLE = 42;

  /**
   * With 43 as the highest number there are 43 layouts in all, which matches the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_PUBLICTITLE2 = 43;

  /**
   * Keys are the resource ids taken from R.layout and values are the internal numbers above. This
   * keeps the switch on small, stable constants instead of on resource ids, which are not
   * compile-time constants here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one layout resource with its internal number. For example, if
    // R.layout.activity_about_us is looked up later, get returns 1 and the switch takes its first
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubbing_list, LAYOUT_ACTIVITYDUBBINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_music, LAYOUT_ACTIVITYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_musiclist, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_vip_new, LAYOUT_ACTIVITYOPENVIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_openvip, LAYOUT_ACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snatch_red_package, LAYOUT_ACTIVITYSNATCHREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_sample, LAYOUT_ACTIVITYTEXTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_detail, LAYOUT_ACTIVITYVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alipay_auth, LAYOUT_DIALOGALIPAYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_service, LAYOUT_DIALOGCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export, LAYOUT_DIALOGEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_red, LAYOUT_DIALOGNEWUSERRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_package_hint, LAYOUT_DIALOGREDPACKAGEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rule_hint, LAYOUT_DIALOGRULEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_protocol, LAYOUT_DIALOGVIPPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_protocol_flow, LAYOUT_DIALOGVIPPROTOCOLFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onlinemusic, LAYOUT_FRAGMENTONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample_one, LAYOUT_FRAGMENTSAMPLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample_two, LAYOUT_FRAGMENTSAMPLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_sample, LAYOUT_FRAGMENTTEXTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dubbing_list, LAYOUT_ITEMDUBBINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dubbing_tab, LAYOUT_ITEMDUBBINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_localmusic_list, LAYOUT_ITEMLOCALMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample_list_one, LAYOUT_ITEMSAMPLELISTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample_list_two, LAYOUT_ITEMSAMPLELISTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_example_list, LAYOUT_ITEMTEXTEXAMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppw_speech, LAYOUT_PPWSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_title, LAYOUT_PUBLICTITLE);
    // Once this last put has run, the table holds 43 entries and nothing in this class writes to
    // it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_title_2, LAYOUT_PUBLICTITLE2);
  }

  /**
   * Builds the binding for a single root view. The layout id is translated to its internal number,
   * the root view's tag is required to be the exact string for that layout, and then that layout's
   * binding class is constructed with the given component and view. The call returns null for a
   * layout this mapper does not know, and throws when the layout is known but the tag is null or
   * is the wrong string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put into the table this gives 0. For R.layout.item_vip it gives 40.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id outside the table skips the tag checks and falls through to the final return null. A
    // caller can treat that null as "ask another mapper".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at this point, before the switch, with a
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. It is not needed because the table only ever yields the
      // numbers 1 through 43, and each of them has a case below that either returns or throws.
      switch(localizedLayoutId) {
        // Every case follows the same shape: compare the tag to "layout/<name>_0" and build one
        // binding class, otherwise throw with the tag that was actually received.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is placed first in equals, so a non-String tag simply fails the comparison
          // instead of throwing ClassCastException. That tag then reaches the throw below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new VersionInfoBinding(component, view);
          }
          // The message names the layout and includes the received tag's string form. For example,
          // a root tagged "layout/activity_edit_0" that reaches this case would be reported here.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUBBINGLIST: {
          if ("layout/activity_dubbing_list_0".equals(tag)) {
            return new RecyclerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dubbing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if ("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALMUSIC: {
          if ("layout/activity_local_music_0".equals(tag)) {
            return new RecyclerLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The binding class built here does not share the layout's name, and the same is true for
        // several other cases. To find which class a layout produces, read its case instead of
        // inferring it from the name.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ProductDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_musiclist_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_musiclist is invalid. Received: " + tag);
        }
        // The two VIP-opening layouts have separate numbers, 8 and 9, and build different binding
        // classes. Changing one of them leaves the other untouched.
        case  LAYOUT_ACTIVITYOPENVIPNEW: {
          if ("layout/activity_open_vip_new_0".equals(tag)) {
            return new VipProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_vip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENVIP: {
          if ("layout/activity_openvip_0".equals(tag)) {
            return new VipPayActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_openvip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNATCHREDPACKAGE: {
          if ("layout/activity_snatch_red_package_0".equals(tag)) {
            return new RedPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snatch_red_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTSAMPLE: {
          if ("layout/activity_text_sample_0".equals(tag)) {
            return new ActivityTextSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEDETAIL: {
          if ("layout/activity_voice_detail_0".equals(tag)) {
            return new DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_detail is invalid. Received: " + tag);
        }
        // The dialog layouts, numbers 16 to 23, are checked and built in the same way as
        // activities; only the tag string and the class differ.
        case  LAYOUT_DIALOGALIPAYAUTH: {
          if ("layout/dialog_alipay_auth_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alipay_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSERVICE: {
          if ("layout/dialog_customer_service_0".equals(tag)) {
            return new WithdrawDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORT: {
          if ("layout/dialog_export_0".equals(tag)) {
            return new ExportDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERRED: {
          if ("layout/dialog_new_user_red_0".equals(tag)) {
            return new NewUserRedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKAGEHINT: {
          if ("layout/dialog_red_package_hint_0".equals(tag)) {
            return new RedPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_package_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRULEHINT: {
          if ("layout/dialog_rule_hint_0".equals(tag)) {
            return new AuthTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rule_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPROTOCOL: {
          if ("layout/dialog_vip_protocol_0".equals(tag)) {
            return new DialogProtocolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPROTOCOLFLOW: {
          if ("layout/dialog_vip_protocol_flow_0".equals(tag)) {
            return new VipProtocolScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_protocol_flow is invalid. Received: " + tag);
        }
        // Fragment layouts run from number 24 to 31 and return their binding for the fragment's
        // root view in the same way.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEMUSIC: {
          if ("layout/fragment_onlinemusic_0".equals(tag)) {
            return new RecyclerPlainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onlinemusic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new ProductFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLE: {
          if ("layout/fragment_sample_0".equals(tag)) {
            return new FragmentSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLEONE: {
          if ("layout/fragment_sample_one_0".equals(tag)) {
            return new FragmentSampleOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLETWO: {
          if ("layout/fragment_sample_two_0".equals(tag)) {
            return new FragmentSampleTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTSAMPLE: {
          if ("layout/fragment_text_sample_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_sample is invalid. Received: " + tag);
        }
        // List item layouts, numbers 32 to 40, pass through here for each item view that is bound,
        // so a wrong tag on an item layout fails at bind time for that item.
        case  LAYOUT_ITEMDUBBINGLIST: {
          if ("layout/item_dubbing_list_0".equals(tag)) {
            return new ItemDubbingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dubbing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUBBINGTAB: {
          if ("layout/item_dubbing_tab_0".equals(tag)) {
            return new DubbingTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dubbing_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALMUSICLIST: {
          if ("layout/item_localmusic_list_0".equals(tag)) {
            return new ItemLocalmusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_localmusic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if ("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLELISTONE: {
          if ("layout/item_sample_list_one_0".equals(tag)) {
            return new ItemSampleListOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample_list_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLELISTTWO: {
          if ("layout/item_sample_list_two_0".equals(tag)) {
            return new ItemSampleListTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample_list_two is invalid. Received: " + tag);
        }
        // Layout item_speed builds ClickableTextBinding, so changing that layout affects whichever
        // code uses ClickableTextBinding.
        case  LAYOUT_ITEMSPEED: {
          if ("layout/item_speed_0".equals(tag)) {
            return new ClickableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTEXAMPLELIST: {
          if ("layout/item_text_example_list_0".equals(tag)) {
            return new ItemTextExampleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_example_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        // Number 41 covers ppw_speech, which is not named as an activity, dialog, fragment or item
        // but is handled exactly like them.
        case  LAYOUT_PPWSPEECH: {
          if ("layout/ppw_speech_0".equals(tag)) {
            return new RecyclerCloseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppw_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICTITLE: {
          if ("layout/public_title_0".equals(tag)) {
            return new PublicTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_title is invalid. Received: " + tag);
        }
        // This is the last case, and its number 43 is the highest in the table. A new layout needs
        // a case after it with a new number.
        case  LAYOUT_PUBLICTITLE2: {
          if ("layout/public_title_2_0".equals(tag)) {
            return new PublicTitle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_title_2 is invalid. Received: " + tag);
        }
      }
    }
    // The method only gets here when the layout id is not in the table, because every case inside
    // the switch returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null for a null or empty
   * array. For a known layout it requires the first view to carry a tag, and it returns null in
   * every case where it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload, with 0 meaning the id is not one of
    // this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. It returns 0 both for
   * a null tag and for a tag this mapper does not list, so callers cannot tell those two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would also give 0. The early
    // return just makes that result explicit without touching the table.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup is what runs its static block, so the 43-entry map
    // is built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException. For example, "layout/item_vip_0" yields R.layout.item_vip, while
    // "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding id from the table below, or null for any id
   * outside 0 to 7, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first access builds InnerBrLookup's table. For example, localId 2
    // gives "listener" and localId 8 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be used alongside this one. Each call returns a new list holding a
   * new instance of the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names indexed by their numeric ids. It is held in a nested class so
   * that it is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight entries put below, ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", and the other names follow in alphabetical order at ids 1 to 7. A new
      // variable name goes into this sequence with its own id.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "listener");
      sKeys.put(3, "listener_title");
      sKeys.put(4, "model");
      // Names are stored exactly as they appear here. A lookup of id 5 returns this spelling, and
      // id 4 returns "model".
      sKeys.put(5, "mpdel");
      sKeys.put(6, "str");
      sKeys.put(7, "view");
    }
  }

  /**
   * Maps each expected root tag string to its layout resource id, which is the reverse of what the
   * switch in getDataBinder checks. It is built on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds the same 43 layouts as INTERNAL_LAYOUT_ID_LOOKUP, one entry each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key here must be the exact literal that the matching case in getDataBinder compares
      // against; otherwise getLayoutId and getDataBinder would disagree about that layout.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_dubbing_list_0", R.layout.activity_dubbing_list);
      sKeys.put("layout/activity_edit_0", R.layout.activity_edit);
      sKeys.put("layout/activity_local_music_0", R.layout.activity_local_music);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_musiclist_0", R.layout.activity_musiclist);
      sKeys.put("layout/activity_open_vip_new_0", R.layout.activity_open_vip_new);
      sKeys.put("layout/activity_openvip_0", R.layout.activity_openvip);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_snatch_red_package_0", R.layout.activity_snatch_red_package);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_text_sample_0", R.layout.activity_text_sample);
      sKeys.put("layout/activity_voice_detail_0", R.layout.activity_voice_detail);
      sKeys.put("layout/dialog_alipay_auth_0", R.layout.dialog_alipay_auth);
      sKeys.put("layout/dialog_customer_service_0", R.layout.dialog_customer_service);
      sKeys.put("layout/dialog_export_0", R.layout.dialog_export);
      sKeys.put("layout/dialog_new_user_red_0", R.layout.dialog_new_user_red);
      sKeys.put("layout/dialog_red_package_hint_0", R.layout.dialog_red_package_hint);
      sKeys.put("layout/dialog_rule_hint_0", R.layout.dialog_rule_hint);
      sKeys.put("layout/dialog_vip_protocol_0", R.layout.dialog_vip_protocol);
      sKeys.put("layout/dialog_vip_protocol_flow_0", R.layout.dialog_vip_protocol_flow);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_onlinemusic_0", R.layout.fragment_onlinemusic);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_sample_0", R.layout.fragment_sample);
      sKeys.put("layout/fragment_sample_one_0", R.layout.fragment_sample_one);
      sKeys.put("layout/fragment_sample_two_0", R.layout.fragment_sample_two);
      sKeys.put("layout/fragment_text_sample_0", R.layout.fragment_text_sample);
      sKeys.put("layout/item_dubbing_list_0", R.layout.item_dubbing_list);
      sKeys.put("layout/item_dubbing_tab_0", R.layout.item_dubbing_tab);
      sKeys.put("layout/item_localmusic_list_0", R.layout.item_localmusic_list);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/item_sample_list_one_0", R.layout.item_sample_list_one);
      sKeys.put("layout/item_sample_list_two_0", R.layout.item_sample_list_two);
      sKeys.put("layout/item_speed_0", R.layout.item_speed);
      sKeys.put("layout/item_text_example_list_0", R.layout.item_text_example_list);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/ppw_speech_0", R.layout.ppw_speech);
      sKeys.put("layout/public_title_0", R.layout.public_title);
      // This is the last of the 43 entries. Adding a layout means adding a key here as well as a
      // put in the outer table and a case in the switch.
      sKeys.put("layout/public_title_2_0", R.layout.public_title_2);
    }
  }
}
