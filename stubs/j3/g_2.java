// Stand-in for the unnamed library callback that DispatchRunnable's merged second case hands a payload to.
package j3;

public interface g_2 {
    void e(Object payload);
}
