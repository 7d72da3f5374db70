// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the base of its filter editor.
package org.lasque.tusdk.modules.components.filter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.seles.tusdk.FilterImageView;
import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.modules.components.ComponentErrorType;
import org.lasque.tusdk.modules.components.TuComponentFragment;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

/**
 * A picture with a filter over it. The stand-in has no filter engine: a filter changes nothing,
 * and the edited picture is the input picture.
 */
public abstract class TuEditFilterFragmentBase extends TuComponentFragment {
    private Bitmap mImage;
    private FilterImageView mImageView;
    private FilterWrap mFilterWrap;
    private TuSdkComponentErrorListener mErrorListener;

    public Bitmap getImage() {
        return mImage;
    }

    public void setImage(Bitmap image) {
        mImage = image;
    }

    /** The view that shows the picture, placed in the image wrap view. */
    public View getImageView() {
        return mImageView;
    }

    public FilterWrap getFilterWrap() {
        return mFilterWrap;
    }

    public void setErrorListener(TuSdkComponentErrorListener listener) {
        mErrorListener = listener;
    }

    /** The view the picture view goes into. */
    public abstract RelativeLayout getImageWrapView();

    public abstract boolean isOnlyReturnFilter();

    /** The filter changed: the filter's settings view should show it. */
    public abstract void notifyFilterConfigView();

    /** Switches to the filter of that code; false when it is not applied. */
    protected abstract boolean handleSwitchFilter(String code);

    @Override
    protected void loadView(ViewGroup view) {
        super.loadView(view);
        mImageView = new FilterImageView(view.getContext());
        if (getImageWrapView() != null) getImageWrapView().addView(mImageView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void viewDidLoad(ViewGroup view) {
        super.viewDidLoad(view);
        mImageView.setImageBitmap(mImage);
    }

    /** Puts the filter of that code over the picture (call off the main thread). */
    protected void asyncProcessingFilter(String code) {
        mFilterWrap = FilterLocalPackage.shared().getFilterWrap(code);
        mFilterWrap.processImage();
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                notifyFilterConfigView();
            }
        });
    }

    /** Makes the edited picture of the result (call off the main thread) and hands it on. */
    protected void asyncEditWithResult(final TuSdkResult result) {
        result.image = mImage;
        if (asyncNotifyProcessing(result)) return;
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                notifyProcessing(result);
            }
        });
    }

    /** Done: edits the picture with the current filter. */
    protected void handleCompleteButton() {
        final TuSdkResult result = new TuSdkResult();
        result.filterWrap = mFilterWrap;
        ThreadHelper.runThread(new Runnable() {
            @Override
            public void run() {
                asyncEditWithResult(result);
            }
        });
    }

    /** Shows the result on this screen; the stand-in has no preview, so false: not shown. */
    protected boolean showResultPreview(TuSdkResult result) {
        return false;
    }

    /** Back: closes the screen. */
    protected void navigatorBarBackAction(View button) {
        if (getActivity() != null) getActivity().finish();
    }

    protected boolean equalViewIds(View view, View other) {
        return view != null && other != null && view.getId() == other.getId();
    }

    protected void notifyError(Object data, ComponentErrorType error) {
        if (mErrorListener != null) mErrorListener.onComponentError(this, data, error);
    }
}
