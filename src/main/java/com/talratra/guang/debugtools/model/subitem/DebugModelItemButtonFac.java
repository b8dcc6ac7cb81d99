/*
 * Factory for debug-menu button rows: create hands the setting to the inherited buildItem, and
 * createItem supplies the row object, here a plain DebugModelItem.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes rows that run an action when clicked. */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem create(MISettingButton setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> createItem(MISettingButton setting) {
        return new DebugModelItem<>();
    }

    /**
     * Subclasses give the row its title through the constructor and define what onClick does with
     * the given Context.
     */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
