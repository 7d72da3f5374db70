/*
 * Carries a list of ImageAttr entries; the list is kept and returned as given, not copied.
 */
package com.evvemex.visualglow.events;

import com.zeus.core.Image.ImageAttr;

import java.util.List;

public class LocalPicEvent {
    private List<ImageAttr> attrs = null;

    public LocalPicEvent(List<ImageAttr> attrs) {
        this.attrs = attrs;
    }

    public List<ImageAttr> getAttrs() {
        return attrs;
    }
}
