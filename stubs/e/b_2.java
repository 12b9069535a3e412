// Stand-in for AndroidX's ActivityResultCallback: receives the parsed result (a).
package e;

public interface b_2 {
    void a(Object result);
}
