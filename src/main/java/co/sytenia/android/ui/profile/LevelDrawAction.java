/*
 * Adapts PercentileBarView.drawLevelMarker to the forEach consumer of Stream. A new instance is
 * created in each onDraw with that call's canvas, and it draws one marker per PercentileLevel
 * using the view's shared paint, whose slit colour onDraw sets beforehand.
 */
package co.sytenia.android.ui.profile;

import android.graphics.Canvas;

import co.sytenia.android.model.PercentileLevel;

import com.annimon.stream.function.Consumer;

final class LevelDrawAction implements Consumer<PercentileLevel> {
    private final PercentileBarView view;
    private final Canvas canvas;

    private LevelDrawAction(PercentileBarView view, Canvas canvas) {
        this.view = view;
        this.canvas = canvas;
    }

    public static Consumer<PercentileLevel> create(PercentileBarView view, Canvas canvas) {
        return new LevelDrawAction(view, canvas);
    }

    @Override
    public void accept(PercentileLevel level) {
        view.drawLevelMarker(canvas, level);
    }
}
