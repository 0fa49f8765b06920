// Stand-in for androidx FragmentActivity under its minified name: an AppCompatActivity whose t() hands out its support FragmentManager.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
    /** getSupportFragmentManager */
    public m_2 t() {
        return new m_2(getSupportFragmentManager());
    }
}
