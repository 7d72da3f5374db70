/*
 * Filters YUV frames in place. Each frame is converted to RGBA, uploaded into a framebuffer
 * texture and pushed to the current filter target. The pixel buffer's image is then converted back
 * into the same byte array. All GL work runs on one HandlerThread, and processData blocks the
 * caller until its posted task completes. init must run first, since it creates the size, thread
 * and handler. onDestroy frees resources and releases blocked callers. switchFilter swaps filters
 * asynchronously, guarded by mFilterChanging.
 */
package org.lasque.tusdk.core.api;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.IntBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGLContext;

import org.lasque.tusdk.core.secret.TuSdkNativeLibrary;
import org.lasque.tusdk.core.seles.SelesContext;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.SelesPixelBuffer;
import org.lasque.tusdk.core.seles.sources.SelesOutput;
import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

/**
 * <p>
 * 对传入的YUV数据进行滤镜处理，结果写回原数组
 * </p>
 *
 */
public final class TuSDKFilterProcessor extends SelesOutput{
	/**
	 * The input texture that holds the uploaded RGBA frame. It is created lazily on the handler
	 * thread.
	 */
	private SelesFramebuffer mFramebuffer;
    private TuSdkSize mSize;

    protected ImageOrientation mOutputRotation;
    protected FilterWrap mFilterWrap;

    private boolean mFilterChanging;
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    /**
     * One int per pixel. Being non-null also marks init as done.
     */
    private IntBuffer mRgbaBuffer;
    private boolean mNeedsFramebuffer;

    private EGLContext mEglContext;
    private SelesPixelBuffer mPixelBuffer;

    /**
     * Semaphores of processData calls still waiting, so onDestroy can release them.
     */
    private final Set<Semaphore> mWaiting = Collections.synchronizedSet(new HashSet<Semaphore>());

    public TuSDKFilterProcessor() {
    	mNeedsFramebuffer = true;
    	// Up passes frames to targets without rotation.
    	mOutputRotation = ImageOrientation.Up;
    }

    public void init(TuSdkSize size)
    {
        // Runs only once: a non-null mRgbaBuffer means init already ran. A null or invalid size is ignored
        // without error.
        if(size == null || !size.isSize() || mRgbaBuffer != null) return;

        mSize = size;

        // For 640x480, this allocates 307200 ints.
        mRgbaBuffer = IntBuffer.allocate(mSize.width * mSize.height);

        mHandlerThread = new HandlerThread("org.lasque.selesFilterProcessor");
        mHandlerThread.start();
        // Every post goes to this looper, so all GL calls are serialized on one thread.
        mHandler = new Handler(mHandlerThread.getLooper());
        
        // The looper runs tasks in order, so the pixel buffer exists before any frame posted later
        // is processed.
        createPixelBuffer();
        mFilterWrap = FilterLocalPackage.shared().getFilterWrap(null);
        // A null code yields the default filter, attached at texture index 0.
        addTarget(mFilterWrap.getFilter(), 0);
    }
    
	private void createPixelBuffer() {
		post(new Runnable() {
			@Override
			public void run() {
				mPixelBuffer = SelesPixelBuffer.create(mSize);
			}
		});
	}
    

    private void notifyTargets(final long frameTime) {
        // The first pass gives every enabled target its rotation, size and framebuffer. The second
        // pass signals newFrameReady, so all inputs are set before any target renders. The ignored
        // target gets rotation and framebuffer but no size and no frame signal.
        int size = mTargets.size();
        for (int indexOfObject = 0; indexOfObject < size; indexOfObject++) {
            SelesContext.SelesInput currentTarget = mTargets.get(indexOfObject);
            if(!currentTarget.isEnabled())
            {
                continue;
            }

            int currentTextureIndex = mTargetTextureIndices.get(indexOfObject).intValue();

            currentTarget.setInputRotation(mOutputRotation,currentTextureIndex);
            
            if(currentTarget != getTargetToIgnoreForUpdates())
            {
                currentTarget.setInputSize(mSize,currentTextureIndex);
                currentTarget.setCurrentlyReceivingMonochromeInput(currentTarget.wantsMonochromeInput());
            }
            
            currentTarget.setInputFramebuffer(mFramebuffer,currentTextureIndex);
        }

        int targetCount = mTargets.size();
        for (int indexOfObject = 0; indexOfObject < targetCount; indexOfObject++) {
            SelesContext.SelesInput currentTarget = mTargets.get(indexOfObject);
            if(currentTarget.isEnabled() && currentTarget != getTargetToIgnoreForUpdates()) {
                int currentTextureIndex = mTargetTextureIndices.get(indexOfObject).intValue();
                currentTarget.newFrameReady(frameTime, currentTextureIndex);
            }
        }
    }

    public boolean isFilterChanging() {
		return mFilterChanging;
	}

	@Override
	protected void onDestroy() {
		releaseFramebuffer();
		mSize = null;

		if(mRgbaBuffer != null)
        {
            mRgbaBuffer.clear();
            // A null buffer lets a later init run again.
            mRgbaBuffer = null;
        }

        if (mHandlerThread != null) {
			// quit() stops the looper, and tasks still queued are dropped; callers waiting on them
			// are released.
			mHandlerThread.quit();
			synchronized (mWaiting) {
				for (Semaphore s : mWaiting) {
					s.release();
				}
			}
			mHandler = null;
		}
        
        if (mPixelBuffer != null) {
            mPixelBuffer.destroy();
            mPixelBuffer = null;
        }

		if (mFilterWrap != null) {
			mFilterWrap.destroy();
			mFilterWrap = null;
		}
	}

    public void processData(final byte[] data) {
        // With zero permits, acquire blocks until the posted task releases.
        final Semaphore sem = new Semaphore(0);
        // Registered before posting, so onDestroy can free the caller even if the task never runs.
        mWaiting.add(sem);
    	post(new Runnable() {
			@Override
			public void run() {
				uploadFrame(data);
				notifyTargets(0L);
				
				// Set by the createPixelBuffer task, which the queue ran earlier.
				IntBuffer buffer = mPixelBuffer.getImageBuffer();
				// The result overwrites the caller's input array.
				TuSdkNativeLibrary.RGBAtoYUV(data, mSize.width, mSize.height, buffer.array());
				sem.release();
			}
		});
    	
		try {
			// On interruption the wait is logged and still completes, and the interrupt status is
			// restored.
			sem.acquire();
			mWaiting.remove(sem);
		} catch (InterruptedException e) {
			TLog.e(e,"processData");
			sem.acquireUninterruptibly();
			mWaiting.remove(sem);
			Thread.currentThread().interrupt();
		}		
    }

	@Override
    protected void runOnDraw(Runnable runnable) {
        // Draw tasks from the base class also run on the handler thread.
        post(runnable);
    }

	private void post(Runnable runnable) {
		mHandler.post(runnable);
	}

    public void switchFilter(final String code) {
    	// Ignored while a previous switch is pending. mFilterChanging stays true until
    	// finishFilterChange() runs through ThreadHelper.post after the new filter is installed.
    	if(code == null || isFilterChanging()) return;
    	// A switch to the current code returns without setting the flag.
    	if (mFilterWrap != null && mFilterWrap.equalsCode(code)) {
			return;
		}
    	
    	// Set on the caller's thread before posting, so a second call is rejected right away.
    	mFilterChanging = true;
    	post(new Runnable() {
			@Override
			public void run() {
				changeFilter(code);
			}
		});
    }

    private void changeFilter(final String code) {
		if (mFilterWrap != null) {
			// The old filter is detached before the new one is attached, so only one filter
			// receives frames.
			removeTarget(mFilterWrap.getFilter());
		}

		FilterWrap textureInput = FilterLocalPackage.shared().getFilterWrap(code);
		addTarget(textureInput.getFilter(), 0);
		textureInput.processImage();

        if (mFilterWrap != null) {
			// The old wrap is destroyed only after its replacement is attached.
			mFilterWrap.destroy();
		}
		
		mFilterWrap = textureInput;
		
		ThreadHelper.post(new Runnable() {
			@Override
			public void run() {
				finishFilterChange();
			}
		});
	}
    
    private void uploadFrame(byte[] data)
    {
    	// Fills mRgbaBuffer with RGBA converted from the YUV input, then uploads it into the framebuffer
    	// texture at full size.
    	TuSdkNativeLibrary.YUVtoRBGA(data, mSize.width, mSize.height, mRgbaBuffer.array());
		activateFramebuffer();
		
		// glTexSubImage2D writes into existing texture storage and allocates none, so the
		// framebuffer texture must already be mSize.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFramebuffer.getTexture());
		GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0,
				              mSize.width, mSize.height, 
				              GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mRgbaBuffer);
		// Unbinding leaves no texture bound for later GL code.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}
	
    private void activateFramebuffer() {
		// mNeedsFramebuffer starts true, so the framebuffer is created lazily on the first frame, on the GL
		// thread.
		if (mNeedsFramebuffer) {
			mFramebuffer = createFramebuffer();
			mNeedsFramebuffer = false;
		}
		mFramebuffer.activateFramebuffer();
	}

	private SelesFramebuffer createFramebuffer() {
		if (mFramebuffer != null) {
			releaseFramebuffer();
		}
		
		// Sized to mSize so the full-frame upload fits.
		SelesFramebuffer newFrameBuffer = new SelesFramebuffer(mSize);
		// With reference counting disabled, the framebuffer stays held here until releaseFramebuffer() returns it
		// to the cache.
		newFrameBuffer.disableReferenceCounting();
		return newFrameBuffer;
	}

	private void releaseFramebuffer() {
		if (mFramebuffer != null) {
			mFramebuffer.clearAllLocks();
			SelesContext.returnFramebufferToCache(mFramebuffer,mEglContext);
			mFramebuffer = null;
		}
	}

    private void finishFilterChange() {
    	mFilterChanging = false;
    }
}
