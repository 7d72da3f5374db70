package com.evvemex.visualglow.faceunitysdk.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Draws a texture over the whole viewport with a Texture2dProgram. Use it on the GL thread. */
public class FullFrameRect {
    /** Whole viewport as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertices = floatBuffer(VERTICES);
    private final FloatBuffer texCoords = floatBuffer(TEX_COORDS);
    private Texture2dProgram program;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    /** A new texture of the program's kind; see Texture2dProgram.createTextureObject. */
    public int createTextureObject() {
        return program.createTextureObject();
    }

    /** Draws textureId over the viewport, its coordinates transformed by texMatrix. */
    public void drawFrame(int textureId, float[] texMatrix) {
        program.draw(textureId, vertices, texCoords, VERTICES.length / 2, texMatrix);
    }

    /**
     * Drops the program. deleteProgram deletes it in GL too; pass false when the GL context is
     * going away anyway (its objects go with it).
     */
    public void release(boolean deleteProgram) {
        if (program != null) {
            if (deleteProgram) {
                program.release();
            }
            program = null;
        }
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
