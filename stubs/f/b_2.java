// Stand-in for androidx AppCompatActivity under its minified name; a FragmentActivity stand-in (g_2), so t() gives its m_2.
package f;

public class b_2 extends androidx.fragment.app.g_2 {
}
