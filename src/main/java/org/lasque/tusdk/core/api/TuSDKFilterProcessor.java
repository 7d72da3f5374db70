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
	private SelesFramebuffer c;
    private TuSdkSize b;

    protected ImageOrientation mOutputRotation;
    protected FilterWrap mFilterWrap;

    private boolean e;
    private Handler h;
    private HandlerThread g;

    private IntBuffer f;
    private boolean i;

    private EGLContext d;
    private SelesPixelBuffer a;

    private final Set<Semaphore> j = Collections.synchronizedSet(new HashSet<Semaphore>());

    public TuSDKFilterProcessor() {
    	i = true;
    	mOutputRotation = ImageOrientation.Up;
    }

    public void init(TuSdkSize size)
    {
        // Runs only once: a non-null f means init already ran. A null or invalid size is ignored
        // without error.
        if(size == null || !size.isSize() || f != null) return;

        b = size;

        // Holds one int per RGBA pixel; for example, 640x480 gives 307,200 ints.
        f = IntBuffer.allocate(b.width * b.height);

        g = new HandlerThread("org.lasque.selesFilterProcessor");
        g.start();
        // All GL work is posted to this thread's Handler, so it runs on one thread in submission
        // order.
        h = new Handler(g.getLooper());
        
        a();
        mFilterWrap = FilterLocalPackage.shared().getFilterWrap(null);
        // Starts with the filter returned for a null code, attached at texture index 0.
        addTarget(mFilterWrap.getFilter(), 0);
    }
    
	private void a() {
		a(new Runnable() {
			@Override
			public void run() {
				a = SelesPixelBuffer.create(b);
			}
		});
	}
    

    /**
     * In two passes, every enabled target first receives its rotation, size and framebuffer, and
     * only then is any target told that a frame is ready.
     */
    private void a(final long frameTime) {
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
                currentTarget.setInputSize(b,currentTextureIndex);
                currentTarget.setCurrentlyReceivingMonochromeInput(currentTarget.wantsMonochromeInput());
            }
            
            currentTarget.setInputFramebuffer(c,currentTextureIndex);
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
		return e;
	}

	@Override
	protected void onDestroy() {
		d();
		b = null;

		if(f != null)
        {
            f.clear();
            f = null;
        }

        if (g != null) {
			// quit() stops the looper, and tasks still queued are dropped; callers waiting on them
			// are released.
			g.quit();
			synchronized (j) {
				for (Semaphore s : j) {
					s.release();
				}
			}
			h = null;
		}
        
        if (a != null) {
            a.destroy();
            a = null;
        }

		if (mFilterWrap != null) {
			mFilterWrap.destroy();
			mFilterWrap = null;
		}
	}

    public void processData(final byte[] data) {
        // With zero permits, the caller blocks until the GL thread releases after writing the
        // filtered result back into data.
        final Semaphore sem = new Semaphore(0);
        j.add(sem);
    	a(new Runnable() {
			@Override
			public void run() {
				a(data);
				a(0L);
				
				IntBuffer buffer = a.getImageBuffer();
				// Converts the RGBA output back into data in place, so the caller's own array
				// holds the result.
				TuSdkNativeLibrary.RGBAtoYUV(data, b.width, b.height, buffer.array());
				sem.release();
			}
		});
    	
		try {
			// On interruption the wait is logged and still completes, and the interrupt status is
			// restored.
			sem.acquire();
			j.remove(sem);
		} catch (InterruptedException e) {
			TLog.e(e,"processData");
			sem.acquireUninterruptibly();
			j.remove(sem);
			Thread.currentThread().interrupt();
		}		
    }

	@Override
    protected void runOnDraw(Runnable runnable) {
        a(runnable);
    }

	private void a(Runnable runnable) {
		h.post(runnable);
	}

    public void switchFilter(final String code) {
    	// Ignored while a previous switch is pending. e stays true until e() runs through
    	// ThreadHelper.post after the new filter is installed.
    	if(code == null || isFilterChanging()) return;
    	if (mFilterWrap != null && mFilterWrap.equalsCode(code)) {
			return;
		}
    	
    	e = true;
    	a(new Runnable() {
			@Override
			public void run() {
				a(code);
			}
		});
    }

    private void a(final String code) {
		// The old filter is detached before the new one is attached at index 0, and it is
		// destroyed only after the new one has processed an image.
		if (mFilterWrap != null) {
			removeTarget(mFilterWrap.getFilter());
		}

		FilterWrap textureInput = FilterLocalPackage.shared().getFilterWrap(code);
		addTarget(textureInput.getFilter(), 0);
		textureInput.processImage();

        if (mFilterWrap != null) {
			mFilterWrap.destroy();
		}
		
		mFilterWrap = textureInput;
		
		ThreadHelper.post(new Runnable() {
			@Override
			public void run() {
				e();
			}
		});
	}
    
    private void a(byte[] data)
    {
    	// Fills f with RGBA converted from the YUV input, then uploads it into the framebuffer
    	// texture at full size.
    	TuSdkNativeLibrary.YUVtoRBGA(data, b.width, b.height, f.array());
		b();
		
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, c.getTexture());
		GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0,
				              b.width, b.height, 
				              GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, f);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}
	
    private void b() {
		// i starts true, so the framebuffer is created lazily on the first frame, on the GL
		// thread.
		if (i) {
			c = c();
			i = false;
		}
		c.activateFramebuffer();
	}

	private SelesFramebuffer c() {
		if (c != null) {
			d();
		}
		
		SelesFramebuffer newFrameBuffer = new SelesFramebuffer(b);
		// With reference counting disabled, the framebuffer stays held here until d() returns it
		// to the cache.
		newFrameBuffer.disableReferenceCounting();
		return newFrameBuffer;
	}

	private void d() {
		if (c != null) {
			c.clearAllLocks();
			// Locks are cleared first so that the cache receives an unlocked framebuffer.
			SelesContext.returnFramebufferToCache(c,d);
			c = null;
		}
	}

    private void e() {
    	e = false;
    }
}
