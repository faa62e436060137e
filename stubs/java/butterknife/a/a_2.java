// Thin facade: obfuscated name of ButterKnife's DebouncingOnClickListener; a subclass of
// butterknife.internal.DebouncingOnClickListener whose doClick hands on to a(View).
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    /** doClick */
    public abstract void a(View view);

    @Override
    public final void doClick(View view) {
        a(view);
    }
}
