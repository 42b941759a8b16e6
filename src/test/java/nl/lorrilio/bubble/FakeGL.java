/*
 * Creates GL20 and GL10 proxies that send every call to handle, which gives fixed answers so
 * libGDX can start, compile shaders and create textures and buffers without a GPU. The counters
 * are static, shared by every proxy in the JVM and never reset here, so a reading is a total since
 * the class was loaded.
 */
package nl.lorrilio.bubble;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in GPU for the tests and the launcher (a device, not rebuilt): status queries answer 1, glGen and glCreate calls return increasing ids, all else does nothing. */
final class FakeGL {
    /**
     * The next id to hand out; the first is 1, so no generated object gets 0.
     */
    static final AtomicInteger ids = new AtomicInteger();
    static final AtomicInteger calls = new AtomicInteger();
    /** Lines drawn with glDrawArrays: only the Box2D debug renderer draws lines. */
    static final AtomicInteger lineDraws = new AtomicInteger();

    static Object handle(Object proxy, java.lang.reflect.Method m, Object[] args) {
        String n = m.getName();
        Class<?> rt = m.getReturnType();
        // Object methods are answered before counting, so printing or hashing the proxy does not
        // count as a GL call.
        switch (n) {
            case "toString": return "FakeGL";
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
        }
        calls.incrementAndGet();
        // Only glDrawArrays in line mode counts; other draw calls and modes do not.
        if (n.equals("glDrawArrays") && (Integer) args[0] == GL20.GL_LINES) lineDraws.incrementAndGet();
        if (n.equals("glGetString")) {
            int p = (Integer) args[0];
            // Three names get a fixed version, vendor and renderer string; every other name gets
            // an empty string.
            return p == 0x1F02 ? "OpenGL ES 2.0" : p == 0x1F00 ? "FakeVendor" : p == 0x1F01 ? "FakeRenderer" : "";
        }
        if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            // Compile and link status read as 1, so shaders and programs always look successful;
            // every other query reads 0.
            int v = (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) ? 1 : 0;
            if (args[2] instanceof IntBuffer) ((IntBuffer) args[2]).put(0, v);
            else if (args[2] instanceof int[]) ((int[]) args[2])[(Integer) args[3]] = v;
            return null;
        }
        if (n.equals("glGetIntegerv")) {
            int pname = (Integer) args[0];
            // Only the maximum texture size has a value, 4096; other queries read 0, and only the
            // IntBuffer form is filled.
            int v = pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0;
            if (args[1] instanceof IntBuffer) ((IntBuffer) args[1]).put(0, v);
            return null;
        }
        if (n.startsWith("glGen") || n.startsWith("glCreate")) {
            if (rt == int.class) return ids.incrementAndGet();
            // glGenTextures(int n, IntBuffer) style
            if (args.length == 2 && args[1] instanceof IntBuffer) {
                IntBuffer b = (IntBuffer) args[1];
                // Writes n new ids from the buffer's position with absolute puts, leaving the
                // position unchanged.
                for (int i = 0; i < (Integer) args[0]; i++) b.put(b.position() + i, ids.incrementAndGet());
            }
            return null;
        }
        // Every framebuffer reports complete.
        if (n.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
        // Any other call returns a zero or empty value of its type, and void or object calls
        // return null.
        if (rt == String.class) return "";
        if (rt == boolean.class) return false;
        if (rt == int.class) return 0;
        if (rt == long.class) return 0L;
        if (rt == float.class) return 0f;
        return null;
    }

    static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, FakeGL::handle);
    }

    static javax.microedition.khronos.opengles.GL10 gl10() {
        Class<?> c = javax.microedition.khronos.opengles.GL10.class;
        return (javax.microedition.khronos.opengles.GL10) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, FakeGL::handle);
    }
}
