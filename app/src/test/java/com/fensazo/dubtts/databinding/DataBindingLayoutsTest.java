/*
 * Inflates layouts through DataBindingUtil inside a Robolectric AppCompatActivity. Each binding
 * must accept its variables, run its pending bindings and be registered on its root view. Listener
 * variables are dynamic proxies that append the names of called methods to the shared calls list,
 * which later tests compare with an expected sequence. The focused tests change a value on a model
 * or fill a bean, execute the pending bindings again, and read the bound view's text, visibility
 * or background colour.
 */
package com.fensazo.dubtts.databinding;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.dubtts.utils.AppConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.OnclickListenterMake;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.bean.DubbingTabBean;
import com.fensazo.dubtts.make.bean.MusicBean;
import com.fensazo.dubtts.make.bean.PlayerBean;
import com.fensazo.dubtts.make.bean.SampleTextBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.make.listener.AdapterSampleTextListenter;
import com.fensazo.dubtts.make.model.EditModel;
import com.fensazo.dubtts.make.model.MakeModel;
import com.fensazo.dubtts.make.model.SampleTextModel;
import com.fensazo.dubtts.my.model.LoginModel;
import com.fensazo.dubtts.my.model.MyModel;
import com.fensazo.dubtts.my.model.SettingModel;
import com.fensazo.dubtts.product.adapter.ProductAdapter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.DetailModel;
import com.fensazo.dubtts.product.model.ProductModel;
import com.fensazo.dubtts.sample.bean.SampleBean;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.databinding.DubbingTabsBinding;
import app.databinding.ItemDubbingTabBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProductNavBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.SampleListItemBinding;
import app.databinding.SpeedItemBinding;
import app.databinding.VipItemBinding;

/**
 * Every layout that the mapper lists inflates through DataBindingUtil into its binding, takes its
 * variables and runs its bindings; per group, a value set on a model reaches the bound view.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * A fresh activity per test from setUp; its inflater and resources serve every binding the
     * test makes.
     */
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    /**
     * Not cleared in setUp because JUnit builds a new instance for each test, so every test starts
     * with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    /** A listener of the given interface that records the names of the methods called on it. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object methods are answered without recording. equals compares identity,
                // hashCode uses the identity hash, and toString returns a fixed word, so a binding
                // can compare or print a listener without adding to calls.
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
            }
            calls.add(method.getName());
            // Null fits listener methods that return void; a method with a primitive return type
            // would throw when null is unboxed.
            return null;
        });
    }

    private <T extends ViewDataBinding> T inflate(int layout, Object... variables) {
        // With a null parent and attach set to false, the root stays detached. A null binding
        // fails the next assertion, which reports the layout's resource name.
        T binding = DataBindingUtil.inflate(inflater, layout, null, false);
        assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
        binding.setLifecycleOwner(activity);
        // variables alternates BR id and value. setVariable returns false when the layout declares
        // no variable with that id, and the assertion reports which one.
        for (int i = 0; i < variables.length; i += 2) {
            assertTrue(activity.getResources().getResourceEntryName(layout) + " variable " + variables[i],
                    binding.setVariable((Integer) variables[i], variables[i + 1]));
        }
        // Runs the bindings now rather than on the next frame, so reads straight after inflate see
        // bound values.
        binding.executePendingBindings();
        // getBinding on the root must give back this same instance, which shows the binding is
        // tagged on its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        return binding;
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        TitleListenter title = recorder(TitleListenter.class);
        AdapterDubbingListenter dubbing = recorder(AdapterDubbingListenter.class);
        AdapterSampleListenter sample = recorder(AdapterSampleListenter.class);
        // One ProductModel is shared by the four rows below that bind a ProductModel.
        ProductModel product = new ProductModel(activity);
        // DetailModel reads the saved speaker, as the app has one saved before a work opens.
        SpUtils.getInstance().putString(AppConfig.SPEAKER, "{\"c_path\":\"\"}");
        // Each row is a layout id followed by BR id and value pairs. A row with only an id checks
        // inflation and the bindings' behaviour with unset variables.
        Object[][] layouts = {
            {R.layout.activity_about_us},
            {R.layout.activity_dubbing_list, BR.listener, title},
            {R.layout.activity_edit, BR.model, new EditModel(activity)},
            {R.layout.activity_local_music, BR.listener, title},
            {R.layout.activity_login, BR.model, new LoginModel(activity)},
            {R.layout.activity_main, BR.model, product},
            {R.layout.activity_musiclist, BR.listener, title},
            {R.layout.activity_open_vip_new},
            {R.layout.activity_openvip},
            {R.layout.activity_register, BR.model, new LoginModel(activity)},
            {R.layout.activity_setting, BR.model, new SettingModel(activity)},
            {R.layout.activity_snatch_red_package},
            {R.layout.activity_splash},
            {R.layout.activity_text_sample, BR.model, new SampleTextModel(activity), BR.listener, title},
            {R.layout.activity_voice_detail, BR.model, new DetailModel(activity)},
            {R.layout.dialog_alipay_auth},
            {R.layout.dialog_customer_service},
            {R.layout.dialog_export, BR.mpdel, product},
            {R.layout.dialog_new_user_red},
            {R.layout.dialog_red_package_hint},
            {R.layout.dialog_rule_hint},
            {R.layout.dialog_vip_protocol},
            {R.layout.dialog_vip_protocol_flow},
            {R.layout.fragment_home, BR.listener_title, title, BR.model, new MakeModel(activity), BR.listener, recorder(OnclickListenterMake.class)},
            {R.layout.fragment_my, BR.model, new MyModel(activity)},
            {R.layout.fragment_onlinemusic},
            {R.layout.fragment_product, BR.model, product, BR.listener_title, title},
            {R.layout.fragment_sample, BR.listener, title},
            {R.layout.fragment_sample_one},
            {R.layout.fragment_sample_two},
            {R.layout.fragment_text_sample, BR.listener, title},
            {R.layout.item_dubbing_list, BR.bean, new PlayerBean(), BR.listener, dubbing},
            {R.layout.item_dubbing_tab, BR.bean, new DubbingTabBean(), BR.listener, (View.OnClickListener) v -> calls.add("tab")},
            {R.layout.item_localmusic_list, BR.bean, new MusicBean(), BR.listener, dubbing},
            {R.layout.item_product_list, BR.model, product, BR.listener, recorder(ProductAdapter.AdapterProductListenter.class), BR.bean, new ProductBean()},
            {R.layout.item_sample_list_one, BR.bean, new ProductBean(), BR.listener, sample},
            {R.layout.item_sample_list_two, BR.bean, new SampleBean(), BR.listener, sample},
            {R.layout.item_speed, BR.str, "1.0", BR.view, (View.OnClickListener) v -> calls.add("speed")},
            {R.layout.item_text_example_list, BR.bean, new SampleTextBean(), BR.listener, recorder(AdapterSampleTextListenter.class)},
            {R.layout.item_vip, BR.bean, new Gds(), BR.listener, dubbing},
            {R.layout.ppw_speech},
            {R.layout.public_title, BR.listener, title},
            {R.layout.public_title_2, BR.listener, title},
        };
        // Pins the row count, so adding or dropping a layout from the list must change this number
        // as well.
        assertEquals(43, layouts.length);
        for (Object[] layout : layouts) {
            // Drops the layout id and keeps the pairs. The fragment_home row has seven entries,
            // which leaves six, or three pairs.
            Object[] variables = new Object[layout.length - 1];
            System.arraycopy(layout, 1, variables, 0, variables.length);
            inflate((Integer) layout[0], variables);
        }
    }

    @Test
    public void titleBarButtonsCallTheTitleListener() {
        // This layout's binding class is RecyclerTitleBinding, and its included title bar is
        // reached through titleBinding.
        RecyclerTitleBinding binding = inflate(R.layout.activity_dubbing_list, BR.listener, recorder(TitleListenter.class));
        binding.titleBinding.backButton.performClick();
        binding.titleBinding.rightText.performClick();
        // The order is checked too: the back button's left callback must come before the right
        // text's callback.
        assertEquals(List.of("onclickLeft", "onclickRight"), calls);
    }

    @Test
    public void makeScreenShowsTheTypedTextAndItsLength() {
        MakeModel model = new MakeModel(activity);
        app.databinding.MakeBinding binding = inflate(R.layout.fragment_home, BR.model, model);
        // The counter shows the length over 1000, so two characters give 2/1000.
        model.getString().setValue("你好");
        // Changes made after inflate need another executePendingBindings before the views are
        // read.
        binding.executePendingBindings();
        assertEquals("你好", binding.inputText.getText().toString());
        assertEquals("2/1000", binding.tvTextSize.getText().toString());
    }

    @Test
    public void editScreenShowsTheLeadInDelay() {
        EditModel model = new EditModel(activity);
        app.databinding.EditPanelBinding binding = inflate(R.layout.activity_edit, BR.model, model);
        // The 7 appears with the unit suffix the layout adds.
        model.getTex_delay().setValue(7);
        binding.executePendingBindings();
        assertEquals("7秒", binding.titleText.getText().toString());
    }

    @Test
    public void batchDeleteBarFollowsTheWorksModel() {
        ProductModel model = new ProductModel(activity);
        ProductNavBinding binding = inflate(R.layout.activity_main, BR.model, model);
        // Hidden while the delete flag is unset, then visible once the flag is set true and the
        // bindings run again.
        assertEquals(View.GONE, binding.deleteContainer.getVisibility());
        model.is_delete().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.deleteContainer.getVisibility());
    }

    @Test
    public void workRowShowsItsNameAndFoldState() {
        ProductBean bean = new ProductBean();
        bean.setOpus_name("作品一");
        // An open row shows the fold label in priceText, while the name goes to tvNumber.
        bean.setC_open(true);
        ProductItemBinding binding = inflate(R.layout.item_product_list, BR.bean, bean);
        assertEquals("作品一", binding.tvNumber.getText().toString());
        assertEquals("收起", binding.priceText.getText().toString());
    }

    @Test
    public void sampleRowShowsItsName() {
        SampleBean bean = new SampleBean();
        bean.setC_name("示例一");
        SampleListItemBinding binding = inflate(R.layout.item_sample_list_two, BR.bean, bean);
        assertEquals("示例一", binding.subtitleText.getText().toString());
    }

    @Test
    public void textSampleConfirmTurnsColouredOncePicked() {
        SampleTextModel model = new SampleTextModel(activity);
        DubbingTabsBinding binding = inflate(R.layout.activity_text_sample, BR.model, model);
        // Setting the picked flag must leave sureText's background a ColorDrawable of
        // color_select_button; the cast fails if the binding sets another drawable type.
        model.getBooleanl().setValue(true);
        binding.executePendingBindings();
        assertEquals(activity.getColor(R.color.color_select_button), ((ColorDrawable) binding.sureText.getBackground()).getColor());
    }

    @Test
    public void itemRowsShowTheirBeans() {
        DubbingTabBean tab = new DubbingTabBean();
        tab.setName("男声");
        ItemDubbingTabBinding tabBinding = inflate(R.layout.item_dubbing_tab, BR.bean, tab);
        assertEquals("男声", tabBinding.tabNameText.getText().toString());
        // The Gds is built by Gson from a JSON object holding name and price, and only the name is
        // checked on screen.
        VipItemBinding vip = inflate(R.layout.item_vip, BR.bean, new Gson().fromJson("{\"name\":\"月卡\",\"price\":\"18\"}", Gds.class));
        assertEquals("月卡", vip.nameText.getText().toString());
        SpeedItemBinding speed = inflate(R.layout.item_speed, BR.str, "1.2", BR.view, (View.OnClickListener) v -> calls.add("speed"));
        // The click reaches the listener bound as BR.view, which makes speed the only entry in
        // calls for this test.
        speed.label.performClick();
        assertEquals("1.2", speed.label.getText().toString());
        assertEquals(List.of("speed"), calls);
    }
}
