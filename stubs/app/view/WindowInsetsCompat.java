// Stand-in for AndroidX core (window insets) internals that the merged class app.common.CallbackHolder names; not app logic.
package app.view;

import androidx.core.graphics.Insets;

/** Window insets over androidx WindowInsetsCompat; the builders pick the platform path by SDK level. */
public final class WindowInsetsCompat {
    public final androidx.core.view.WindowInsetsCompat insets;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetLeft() {
        return systemBars().left;
    }

    public int getSystemWindowInsetTop() {
        return systemBars().top;
    }

    public int getSystemWindowInsetRight() {
        return systemBars().right;
    }

    public int getSystemWindowInsetBottom() {
        return systemBars().bottom;
    }

    private Insets systemBars() {
        return insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
    }

    public static class BuilderImpl {
        final androidx.core.view.WindowInsetsCompat.Builder builder;

        BuilderImpl(WindowInsetsCompat base) {
            builder = new androidx.core.view.WindowInsetsCompat.Builder(base.insets);
        }

        public void setSystemWindowInsets(Insets systemWindowInsets) {
            builder.setInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars(), systemWindowInsets);
        }

        public WindowInsetsCompat build() {
            return new WindowInsetsCompat(builder.build());
        }
    }

    /**
     * In this stub BuilderImpl20, BuilderImpl29 and BuilderImpl30 add nothing, so all three build
     * through the same androidx builder, while in AndroidX each of these takes its own platform
     * path.
     */
    public static class BuilderImpl20 extends BuilderImpl {
        public BuilderImpl20(WindowInsetsCompat base) {
            super(base);
        }
    }

    public static class BuilderImpl29 extends BuilderImpl {
        public BuilderImpl29(WindowInsetsCompat base) {
            super(base);
        }
    }

    public static class BuilderImpl30 extends BuilderImpl29 {
        public BuilderImpl30(WindowInsetsCompat base) {
            super(base);
        }
    }
}
