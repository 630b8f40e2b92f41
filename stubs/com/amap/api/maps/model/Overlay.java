// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

/** Something drawn on a map; removing it redraws the map. */
public abstract class Overlay {
    private static int nextId;
    private final String id;
    private final Runnable onChange;
    private boolean removed;

    protected Overlay(String prefix, Runnable onChange) {
        this.id = prefix + (nextId++);
        this.onChange = onChange;
    }

    public String getId() {
        return id;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        changed();
    }

    protected void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
