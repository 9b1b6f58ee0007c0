package app.theme;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.android.ienjoy.app.R;
import com.android.ienjoy.app.data.store.DataStoreUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
/**
 * Specific theme implementation
 */
public abstract class AppTheme {

    /** String resources naming the selectable theme modes. */
    public static final List<Integer> themeModes = CollectionsKt.listOf(
            new Integer[]{
                    R.string.following_system,
                    R.string.light_theme,
                    R.string.dark_theme
            }
    );


    /**
     * Retrieves the colors of current theme.
     */
    public static ThemeColors getColors(Composer $composer) {
        // Tracing runs only while a trace is recording; each traceEventStart must be matched by
        // the traceEventEnd below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-803180179, 6, -1, "com.android.ienjoy.app.ui.theme.AppTheme.<get-colors> (Theme.kt:79)");
        }

        // Reads the colors from the nearest LocalColors provider in the current composition.
        ThemeColors colors = $composer.consume(AppTheme2.LocalColors);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return colors;
    }


    /**
     * Retrieves the shapes of current theme.
     */
    public static Shapes getShapes(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-781472518, 6, -1, "com.android.ienjoy.app.ui.theme.AppTheme.<get-shapes> (Theme.kt:84)");
        }

        // Reads the shapes from the nearest LocalShapes provider in the current composition.
        Shapes shapes = $composer.consume(AppTheme2.LocalShapes);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return shapes;
    }


    /**
     * Retrieves the value of the current selected theme mode.
     *
     * @return The value of the current selected theme mode, 0 until a stored value is available.
     */
    public static int getThemeMode(Composer $composer) {
        // This replaceable group must be closed by endReplaceableGroup before returning, or the
        // composer's group stack is unbalanced.
        $composer.startReplaceableGroup(302692007);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(302692007, 6, -1, "com.android.ienjoy.app.ui.theme.AppTheme.<get-themeMode> (Theme.kt:93)");
        }

        // Collect the stored theme mode, with 0 as the initial value.
        State state = SnapshotStateKt.collectAsState(
                DataStoreUtils.INSTANCE.getGetThemeMode(),
                0, null, $composer, 56, 2
        );
        Object  o = state.getValue();
        // The stored value is cast to Number, so a flow emitting any other type fails with
        // ClassCastException.
        int themeMode = ((Number) o).intValue();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return themeMode;
    }


    /**
     * Retrieves the typography of current theme.
     */
    public static Typography getTypography(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-36288389, 6, -1, "com.android.ienjoy.app.ui.theme.AppTheme.<get-types> (Theme.kt:89)");
        }

        // Reads the typography from the nearest LocalTypography provider in the current
        // composition.
        Typography typography = $composer.consume(AppTheme2.LocalTypography);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return typography;
    }
}
