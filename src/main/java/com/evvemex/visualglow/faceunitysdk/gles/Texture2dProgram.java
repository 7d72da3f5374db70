/*
 * Compiles one vertex shader and one of two fragment shaders into a program when constructed,
 * choosing the fragment shader and the texture target from ProgramType. The same target is used by
 * createTextureObject to make textures and by draw to bind them, so a program only samples
 * textures of its own kind. Each draw call binds the program, the texture and the matrix and feeds
 * vertex data straight from client-side buffers, then unbinds it all. All calls need the GL thread
 * with the context current, and release comes last.
 */
package com.evvemex.visualglow.faceunitysdk.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * GL program that draws a texture through a texture-coordinate matrix: an ordinary 2D texture
 * (TEXTURE_2D) or a camera's external OES texture (TEXTURE_EXT). Create and use it on the GL
 * thread.
 */
public class Texture2dProgram {

    /**
     * TEXTURE_EXT selects the external OES target and the samplerExternalOES shader, which is what
     * SurfaceTexture frames such as camera previews need; TEXTURE_2D is for ordinary textures.
     */
    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT
    }

    /**
     * Positions pass through unchanged; only texture coordinates go through uTexMatrix. aTexCoord
     * is fed two floats per vertex, and GL fills z=0 and w=1, so the matrix's translation column
     * still applies before .xy is taken.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";

    /**
     * The #extension line must come before any other token in the shader, and samplerExternalOES
     * cannot be declared without it.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";

    private final int textureTarget;
    /**
     * Not final because release sets it back to 0.
     */
    private int program;
    private final int aPosition;
    private final int aTexCoord;
    private final int uTexMatrix;

    /**
     * Must run with a current GL context. It throws RuntimeException if linking fails, and the
     * attribute and uniform locations are looked up once here for every later draw.
     */
    public Texture2dProgram(ProgramType type) {
        boolean external = type == ProgramType.TEXTURE_EXT;
        textureTarget = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        program = link(VERTEX_SHADER, external ? FRAGMENT_SHADER_EXT : FRAGMENT_SHADER_2D);
        aPosition = GLES20.glGetAttribLocation(program, "aPosition");
        aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        uTexMatrix = GLES20.glGetUniformLocation(program, "uTexMatrix");
    }

    /** A new texture of this program's kind (linear filtering, clamped edges); returns its id. */
    public int createTextureObject() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(textureTarget, ids[0]);
        // External textures accept only linear or nearest filtering and clamp-to-edge wrapping, so
        // these settings suit both targets.
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinding leaves texture unit state as other GL code expects it after this call.
        GLES20.glBindTexture(textureTarget, 0);
        return ids[0];
    }

    /**
     * Draws textureId over the triangle strip given by vertices (x,y pairs) and texCoords (s,t
     * pairs), the coordinates transformed by texMatrix (e.g. SurfaceTexture.getTransformMatrix).
     */
    public void draw(int textureId, FloatBuffer vertices, FloatBuffer texCoords, int vertexCount, float[] texMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        // transpose must be false in GLES 2.0.
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, texMatrix, 0);
        // glVertexAttribPointer reads from the buffer's current position, so a buffer left at its
        // end by earlier use would be read past its data without this rewind.
        vertices.position(0);
        texCoords.position(0);
        GLES20.glEnableVertexAttribArray(aPosition);
        // Two floats per vertex, tightly packed (stride 0), so vertexCount may be at most the
        // float count divided by 2. For example, a full-screen quad is 4 vertices, or 8 floats in
        // each buffer.
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(aTexCoord);
        GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        // With a triangle strip, 4 vertices make 2 triangles, which covers a rectangle.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        // Arrays, texture and program are unbound in turn so the next GL user starts from the
        // default state.
        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aTexCoord);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    /** Deletes the GL program; call on the GL thread while its context is alive. */
    public void release() {
        // Deleting program 0 is ignored by GL, so a second release does nothing.
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    private static int link(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        // The shaders are deleted right after linking. GL keeps them alive while they are
        // attached, so they are freed together with the program.
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // On failure the link log is read before the program is deleted, and it is carried in the
        // exception.
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("GL program link failed: " + log);
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 is GL_FALSE. The shader is deleted before the throw so that a failed
        // compile leaves nothing behind.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("GL shader compile failed: " + log);
        }
        return shader;
    }
}
