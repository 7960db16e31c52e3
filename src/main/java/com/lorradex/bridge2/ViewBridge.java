/*
 * Exposes a view-based bridge through the same SparseArray protocol. handleCall decodes positional
 * arguments for the ids it matches between 140101 and 140119 and passes them to abstract methods
 * for creating actions, binding view lists to a ViewEventSender, showing, hiding and resetting,
 * and setting receivers and senders. The values query returns a cached set of eighteen suppliers
 * under keys 140001 to 140018, each reading one getter. Ids it does not handle go on to
 * BaseBridge. VideoBridge extends this class, builds on its value set and overrides part of its
 * dispatch, so changes to keys or ids here show up there too.
 */
package com.lorradex.bridge2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.bridge3.JsonEventSender;
import com.lorradex.bridge3.ViewEventSender;
import com.lorradex.bridge3.ViewLayoutSender;
import com.lorradex.binder.Binder2;
import com.lorradex.model.Holder;
import com.lorradex.callback.Receiver;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.supplier.ValueSuppliers;
import com.lorradex.observer.Observer2;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@ClassInfo(ids = {0, 1, 101, 484})
public abstract class ViewBridge extends BaseBridge {
    // Cache for the set built by createValues; VideoBridge reaches it through super.getValues()
    // and keeps its own merged copy.
    public PluginValueSet values;
    // Each of the eighteen keys maps to one supplier that calls a getter on this instance. 140018
    // is put right after 140004, out of numeric order.
    private PluginValueSet createValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(140001, ValueSuppliers.of(new Supplier<DeviceInfoBridgeBase>() {
            @Override
            public DeviceInfoBridgeBase get() {
                return ViewBridge.this.getDeviceInfo();
            }
        }));
        builder.put(140002, ValueSuppliers.of(new Supplier<Bitmap>() {
            @Override
            public Bitmap get() {
                return ViewBridge.this.getBitmap();
            }
        }));
        builder.put(140003, ValueSuppliers.of(new Supplier<String>() {
            @Override
            public String get() {
                return ViewBridge.this.getUrl();
            }
        }));
        builder.put(140004, ValueSuppliers.of(new Supplier<String>() {
            @Override
            public String get() {
                return ViewBridge.this.getTitle();
            }
        }));
        builder.put(140018, ValueSuppliers.of(new Supplier<String>() {
            @Override
            public String get() {
                return ViewBridge.this.getToken();
            }
        }));
        builder.put(140005, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return ViewBridge.this.getCount();
            }
        }));
        builder.put(140006, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return ViewBridge.this.getNumber();
            }
        }));
        builder.put(140007, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return ViewBridge.this.getAmount();
            }
        }));
        builder.put(140008, ValueSuppliers.of(new Supplier<String>() {
            @Override
            public String get() {
                return ViewBridge.this.getName();
            }
        }));
        // Keys 140001 and 140009 both hold a DeviceInfoBridgeBase, taken from getDeviceInfo and
        // getDeviceInfoDefault; 140010 holds the list from getDeviceInfos.
        builder.put(140009, ValueSuppliers.of(new Supplier<DeviceInfoBridgeBase>() {
            @Override
            public DeviceInfoBridgeBase get() {
                return ViewBridge.this.getDeviceInfoDefault();
            }
        }));
        builder.put(140010, ValueSuppliers.of(new Supplier<List<DeviceInfoBridgeBase>>() {
            @Override
            public List<DeviceInfoBridgeBase> get() {
                return ViewBridge.this.getDeviceInfos();
            }
        }));
        builder.put(140011, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return ViewBridge.this.getSecondaryCount();
            }
        }));
        builder.put(140012, ValueSuppliers.of(new Supplier<Integer>() {
            @Override
            public Integer get() {
                return ViewBridge.this.getCountAd();
            }
        }));
        // Keys 140013 to 140015 hold objects of the ListBridgeBase, ProfileBridgeBase and
        // TimerBridgeBase types next to the plain ints and strings.
        builder.put(140013, ValueSuppliers.of(new Supplier<ListBridgeBase>() {
            @Override
            public ListBridgeBase get() {
                return ViewBridge.this.getList();
            }
        }));
        builder.put(140014, ValueSuppliers.of(new Supplier<ProfileBridgeBase>() {
            @Override
            public ProfileBridgeBase get() {
                return ViewBridge.this.getProfile();
            }
        }));
        builder.put(140015, ValueSuppliers.of(new Supplier<TimerBridgeBase>() {
            @Override
            public TimerBridgeBase get() {
                return ViewBridge.this.getTimer();
            }
        }));
        builder.put(140016, ValueSuppliers.of(new Supplier<View>() {
            @Override
            public View get() {
                return ViewBridge.this.getView();
            }
        }));
        builder.put(140017, ValueSuppliers.of(new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return ViewBridge.this.getExtras();
            }
        }));
        return builder.build();
    }

    public abstract String getUrl();

    public abstract Bitmap getBitmap();

    public abstract int getCount();

    public abstract View getView();

    public abstract TimerBridgeBase getTimer();

    public abstract ProfileBridgeBase getProfile();

    public abstract String getTitle();

    public abstract DeviceInfoBridgeBase getDeviceInfo();

    public abstract List<DeviceInfoBridgeBase> getDeviceInfos();

    public abstract DeviceInfoBridgeBase getDeviceInfoDefault();

    public abstract String getToken();

    public abstract Map<String, Object> getExtras();

    public abstract ListBridgeBase getList();

    public abstract int getCountAd();

    public abstract int getSecondaryCount();

    public abstract String getName();

    public abstract int getNumber();

    public abstract int getAmount();

    @Override
    public Object apply(Object o) {
        return handleCall((SparseArray) o);
    }

    public PluginValueSet getValues() {
        // The first call builds and stores the set, and later calls return the stored set.
        // VideoBridge overrides this method and calls it through super.
        return this.values != null ? this.values : (this.values = this.createValues());
    }

    @Override
    public Object handleCall(SparseArray<Object> args) {
        if (args == null) return null;
        PluginValueSet set = ValueSetBuilder.from(args).build();
        int method = set.intValue(-99999987);
        set.objectValue(-99999985, Class.class);
        switch (method) {
            case -99999986:
                return this.getValues().sparseArray();
            // The two createAction cases return a ViewActionBase to the caller; the Activity form
            // reads only key 0.
            case 140101: {
                Activity activity = set.objectValue(0, Activity.class);
                return this.createAction(activity);
            }
            case 140102: {
                Dialog dialog = set.objectValue(0, Dialog.class);
                Integer[] array = set.arrayValue(1, Integer.class);
                // A missing array at key 1 becomes an empty Integer[], so createAction never gets
                // null for it. For example, a call with only a Dialog yields createAction(dialog,
                // new Integer[0]).
                ViewActionBase action2 = this.createAction(dialog, array != null ? array : new Integer[0]);
                return action2;
            }
            case 140103:
            {
                // Cases 140103 to 140107 build a ViewEventSender from the Function at their last
                // key and pass growing argument lists to bindViews: the Function sits at key 2 for
                // 140103, key 3 for 140104, key 4 for 140105, key 5 for 140106 and key 6 for
                // 140107.
                ViewGroup viewGroup = set.objectValue(0, ViewGroup.class);
                View button = set.objectValue(1, View.class);
                Function<Object, ?> f = set.objectValue(2, Function.class);
                ViewEventSender eventSender = new ViewEventSender(f);
                bindViews(viewGroup, button, eventSender);
            }
                break;
            case 140104:{
                ViewGroup viewGroup = set.objectValue(0, ViewGroup.class);
                // Keys 1 and 2 hold the first and second view lists, which are passed to bindViews
                // in that order.
                List<View> buttons = set.objectValue(1, List.class);
                List<View> contents = set.objectValue(2, List.class);
                Function<Object, ?> f = set.objectValue(3, Function.class);
                ViewEventSender eventSender = new ViewEventSender(f);
                bindViews(viewGroup, buttons, contents, eventSender);
            }
                break;
            case 140105:{
                ViewGroup viewGroup = set.objectValue(0, ViewGroup.class);
                List<View> buttons = set.objectValue(1, List.class);
                List<View> contents = set.objectValue(2, List.class);
                // In 140105 the single View comes after both lists, at key 3, matching the
                // bindViews overload that takes the lists before base.
                View button = set.objectValue(3, View.class);
                Function<Object, ?> f = set.objectValue(4, Function.class);
                ViewEventSender eventSender = new ViewEventSender(f);
                bindViews(viewGroup, buttons, contents, button, eventSender);
            }
                break;
            case 140106:{
                ViewGroup viewGroup = set.objectValue(0, ViewGroup.class);
                List<View> buttons = set.objectValue(1, List.class);
                List<View> contents = set.objectValue(2, List.class);
                List<View> sliders = set.objectValue(3, List.class);
                // 140106 adds a third list at key 3 and moves the single View to key 4. 140107
                // then inserts a fourth list at key 4, which pushes the View to key 5.
                View slider = set.objectValue(4, View.class);
                Function<Object, ?> f = set.objectValue(5, Function.class);
                ViewEventSender eventSender = new ViewEventSender(f);
                bindViews(viewGroup, buttons, contents, sliders, slider, eventSender);
            }
            break;
            case 140107:{
                ViewGroup viewGroup = set.objectValue(0, ViewGroup.class);
                List<View> buttons = set.objectValue(1, List.class);
                List<View> contents = set.objectValue(2, List.class);
                List<View> sliders = set.objectValue(3, List.class);
                List<View> mores = set.objectValue(4, List.class);
                View slider = set.objectValue(5, View.class);
                Function<Object, ?> f = set.objectValue(6, Function.class);
                ViewEventSender eventSender = new ViewEventSender(f);
                bindViews(viewGroup, buttons, contents, sliders, mores, slider, eventSender);
            }
                break;
            case 140108:{
                // The callback at key 0 is wrapped in a Receiver before setReceiver; 140108 is the
                // only receiver id in this class.
                Function<Object, Object> listener = set.objectValue(0, Function.class);
                this.setReceiver(new Receiver(listener));
            }break;
            case 140109:{
                Activity activity = set.objectValue(0, Activity.class);
                this.show(activity);
            }break;
            case 140115:{
                Activity activity = set.objectValue(0, Activity.class);
            }break;
            case 140111:{
                // In a VideoBridge the override catches 140111 first, so this branch runs only for
                // other subclasses.
                Function<Object, Object> f = set.objectValue(0, Function.class);
                ViewLayoutSender eventSender = new ViewLayoutSender(f);
                this.setLayoutSender(eventSender);
            }break;
            case 140118:
                String message = set.objectValue(0, String.class);
                this.showMessage(message);
                break;
            case 140113:
                Dialog dialog = set.objectValue(0, Dialog.class);
                Integer[] array2 = set.arrayValue(1, Integer.class);
                // Applies the same empty-array default as 140102 before calling showDialog.
                this.showDialog(dialog, array2 != null ? array2 : new Integer[0]);
                break;
            case 140112: {
                // Reads the Activity at key 0, then wraps the Function at key 1 in a Binder2.
                Activity activity2 = set.objectValue(0, Activity.class);
                Function<Object, Object> f2 = set.objectValue(1, Function.class);
                Binder2 binder2 = new Binder2(f2);
                this.bindActivity(activity2, binder2);
            }
                break;
            case 140110:
                // reset and hide take no arguments, so only the call id matters for 140110 and
                // 140114.
                this.reset();
                break;
            case 140114:
                this.hide();
                break;
            case 140116: {
                // Returns the Holder straight to the caller without reading any arguments.
                return this.getHolder();
            }
            case 140117: {
                // 140117 puts the Activity first, then the container and three lists, and reads
                // two Functions: the one at key 5 becomes the ViewEventSender and the one at key 6
                // an Observer2.
                Activity activity6 = set.objectValue(0, Activity.class);
                ViewGroup viewGroup1 = set.objectValue(1, ViewGroup.class);
                List<View> buttons = set.objectValue(2, List.class);
                List<View> contents = set.objectValue(3, List.class);
                List<View> sliders = set.objectValue(4, List.class);
                Function<Object, Object> f = set.objectValue(5, Function.class);
                ViewEventSender eventSender = new ViewEventSender(f);
                Function<Object, Object> f2 = set.objectValue(6, Function.class);
                Observer2 observer = new Observer2(f2);
                bindViews(activity6, viewGroup1, buttons, contents, sliders, eventSender, observer);
            }
                break;
            case 140119: {
                Function<Object, Object> f2 = set.objectValue(0, Function.class);
                // Unlike the view senders, 140119 wraps its Function in a JsonEventSender and
                // hands it to setEventSender.
                JsonEventSender jsonEventSender = new JsonEventSender(f2);
                this.setEventSender(jsonEventSender);
            }
                break;
            // Anything not matched here goes to BaseBridge, so ids 210101 to 210104 still work on
            // a ViewBridge; BaseBridge's -99999986 case is shadowed by the one above.
            default: return super.handleCall(args);
        }
        // Setter-style cases break to this null; only the values query, the two createAction cases
        // and 140116 return something.
        return null;
    }

    // Called from 140103 with the container at key 0, the single View at key 1 and the sender.
    public abstract void bindViews(ViewGroup container, View base, ViewEventSender sender);

    // Fed by 140102 with an array that is never null and is empty when key 1 is absent.
    public abstract ViewActionBase createAction(Dialog dialog, Integer[] array);

    public abstract ViewActionBase createAction(Activity activity);

    public abstract void bindViews(ViewGroup container, List<View> firstViews, List<View> secondViews, ViewEventSender sender);

    public abstract void showDialog(Dialog dialog, Integer[] integers);

    public abstract void show(Activity activity);

    public abstract void setReceiver(Receiver receiver);

    public abstract void bindViews(ViewGroup container, List<View> firstViews, List<View> secondViews, View base, ViewEventSender sender);

    public abstract void bindViews(ViewGroup container, List<View> firstViews, List<View> secondViews, List<View> thirdViews, View base, ViewEventSender sender);

    public abstract void setLayoutSender(ViewLayoutSender layoutSender);

    // Called by 140107; the list order matches keys 1 to 4 of that call.
    public abstract void bindViews(ViewGroup container, List<View> firstViews, List<View> secondViews, List<View> thirdViews, List<View> fourthViews, View base, ViewEventSender sender);

    public abstract void hide();

    public abstract void bindActivity(Activity activity, Binder2 binder);

    public abstract void reset();

    public abstract void setEventSender(JsonEventSender sender);

    // The only bindViews overload that also takes an Activity and an Observer2; it is reached from
    // 140117.
    public abstract void bindViews(Activity activity, ViewGroup container, List<View> firstViews, List<View> secondViews, List<View> thirdViews, ViewEventSender sender, Observer2 observer);

    public abstract void showMessage(String s);

    public abstract Holder getHolder();

    public abstract String getPath();

}
