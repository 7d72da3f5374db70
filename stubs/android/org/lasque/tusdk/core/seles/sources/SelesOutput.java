// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: a source of frames, which hands them to its targets.
package org.lasque.tusdk.core.seles.sources;

import org.lasque.tusdk.core.seles.SelesContext;

import java.util.ArrayList;
import java.util.List;

/** A frame source with its targets, each at a texture index. */
public abstract class SelesOutput {
    protected final List<SelesContext.SelesInput> mTargets = new ArrayList<SelesContext.SelesInput>();
    protected final List<Integer> mTargetTextureIndices = new ArrayList<Integer>();

    public void addTarget(SelesContext.SelesInput target, int textureIndex) {
        if (target == null || mTargets.contains(target)) return;
        mTargets.add(target);
        mTargetTextureIndices.add(textureIndex);
    }

    public void removeTarget(SelesContext.SelesInput target) {
        int index = mTargets.indexOf(target);
        if (index < 0) return;
        mTargets.remove(index);
        mTargetTextureIndices.remove(index);
    }

    /** The target that is not told of new frames; none. */
    public SelesContext.SelesInput getTargetToIgnoreForUpdates() {
        return null;
    }

    /** Runs work on the drawing thread; here at once. */
    protected void runOnDraw(Runnable runnable) {
        runnable.run();
    }

    public void destroy() {
        onDestroy();
    }

    protected abstract void onDestroy();
}
