// Stand-in for androidx AppCompatActivity under its minified name; hands every call on to it.
package f;

import androidx.appcompat.app.AppCompatActivity;

public class b_2 extends AppCompatActivity {
}
