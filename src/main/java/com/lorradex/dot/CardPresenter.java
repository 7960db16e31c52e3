/*
 * Adapts a content holder and a playback controller to the card contract, turning their state into
 * display items and list entries. The lifecycle calls reset, release and setActive are forwarded
 * to the controller only when it is non-null. Every query falls back to false or an EmptyItem when
 * the controller is missing. The controller and the plugin source together feed UrlBuilder for the
 * primary and secondary items. The holder alone supplies the entry lists, which skip null elements
 * and come back as fresh, possibly empty lists.
 */
package com.lorradex.dot;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.app.AppContext;
import com.lorradex.card.CardContract;
import com.lorradex.card.CardEvent;
import com.lorradex.card.EmptyItem;
import com.lorradex.card.ListItemWrapper;
import com.lorradex.card.TrackItem;
import com.lorradex.common.FeatureFlags;
import com.lorradex.common.UrlBuilder;
import com.lorradex.content.ContentHolder;
import com.lorradex.display.DisplayItem;
import com.lorradex.display.ListEntry;
import com.lorradex.model.ContentEntry;
import com.lorradex.model.ContentItem;
import com.lorradex.playback.PlaybackController;
import com.lorradex.plugin.PluginSource;
import com.lorradex.event.ListUtils;

import java.util.ArrayList;
import java.util.List;

@ClassInfo(value = {0, 1, 179, 39})
public class CardPresenter implements CardContract {
    public ContentHolder holder;
    public PlaybackController controller;
    public PluginSource config;

    public CardPresenter(ContentHolder c, PlaybackController p, PluginSource conf) {
        this.controller = p;
        this.config = conf;
        this.holder = c;
    }

    @Override
    public void handleEvent(CardEvent event) {
    }

    @Override
    public void reset() {
        if (controller != null) {
            controller.reset();
        }
    }

    @Override
    public void release() {
        if (controller != null) {
            controller.release();
        }
    }

    @Override
    public DisplayItem getPrimaryItem() {
        // All three checks must pass: a controller, a primary source it reports as available, and
        // an unrestricted global flag state. Otherwise an EmptyItem is returned, never null.
        if (controller != null && controller.isPrimaryAvailable() && !FeatureFlags.isRestricted()) {
            return new TrackItem(UrlBuilder.build(config, controller, true));
        }
        return new EmptyItem();
    }

    @Override
    public DisplayItem getSecondaryItem() {
        // Unlike the primary item, this one is gated on an app-wide switch rather than on the
        // controller's own availability, and it is built with the flag false.
        if (controller != null && AppContext.getInstance().isSecondaryEnabled()) {
            return new TrackItem(UrlBuilder.build(config, controller, false));
        }
        return new EmptyItem();
    }

    @Override
    public void setActive(boolean active) {
        if (controller != null) {
            controller.setActive(active);
        }
    }

    @Override
    public boolean isReady() {
        return controller != null && controller.isReady();
    }

    @Override
    public boolean isEnabled() {
        return controller != null && controller.isEnabled();
    }

    @Override
    public boolean prepare() {
        if (controller == null) return false;
        // The controller is wrapped in a one-element list because ListUtils.process takes a list,
        // and that call runs before prepare.
        List<PlaybackController> list = new ArrayList<>();
        list.add(controller);
        ListUtils.process(list, null, null, config, 0);
        // Without a config there are no parameters to pass, so false is returned even though the
        // list pass above has already run.
        if (config != null) {
            return controller.prepare(config.getParams());
        }
        return false;
    }

    @Override
    public List<ListEntry> getEntries() {
        // A new list is built on each call; a null holder, a null item list or null items just
        // yield fewer or no entries.
        List<ListEntry> list = new ArrayList<>();
        if (holder != null) {
            List<ContentItem> items = holder.getContentItems();
            if (items != null) {
                for (ContentItem item : items) {
                    if (item == null) continue;
                    list.add(new ListItemWrapper(item));
                }
            }
        }
        return list;
    }

    @Override
    public List<DisplayItem> getLeadingItems() {
        // Same null handling as getEntries, but it reads the holder's leading entries and wraps
        // each one in a TrackItem.
        List<DisplayItem> list = new ArrayList<>();
        if (holder != null) {
            List<ContentEntry> items = holder.getLeadingEntries();
            if (items != null) {
                for (ContentEntry item : items) {
                    if (item == null) continue;
                    list.add(new TrackItem(item));
                }
            }
        }
        return list;
    }

    @Override
    public List<DisplayItem> getTrailingItems() {
        // Mirrors getLeadingItems for the holder's trailing entries.
        List<DisplayItem> list = new ArrayList<>();
        if (holder != null) {
            List<ContentEntry> items = holder.getTrailingEntries();
            if (items != null) {
                for (ContentEntry item : items) {
                    if (item == null) continue;
                    list.add(new TrackItem(item));
                }
            }
        }
        return list;
    }
}
