// Stand-in for androidx core ContextCompat under its minified name: its static getDrawable and getColor are ContextCompat's own.
package t;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
}
