// Stand-in for the NavigationTabBar library, which no registry serves: a horizontal row of tabs,
// one TextView per model (icon above the title, both tinted with the model's color); the selected
// tab is marked selected and drawn fully opaque, and a shown badge adds its title to the tab.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar whose setModels copies the given list, rebuilds one equal-width child view per model and
 * keeps the selected index only while it stays in range; setModelIndex, called directly or from a
 * tab click, restyles every child and then notifies the listener.
 */
public class NavigationTabBar extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.6f;

    private final List<Model> models = new ArrayList<>();
    private OnTabBarSelectedIndexListener listener;
    private int modelIndex = -1;

    public NavigationTabBar(Context context) {
        this(context, null);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(List<Model> newModels) {
        List<Model> copy = new ArrayList<>(newModels);
        models.clear();
        models.addAll(copy);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            addView(createTab(models.get(i), i),
                    new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (modelIndex >= models.size()) {
            modelIndex = -1;
        }
        markSelected();
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModelIndex(int index) {
        if (index < 0 || index >= models.size()) {
            throw new IndexOutOfBoundsException("Tab index " + index + " out of " + models.size() + " tabs");
        }
        modelIndex = index;
        markSelected();
        Model model = models.get(index);
        // Both callbacks fire here at once, one after the other, whereas the library fires
        // onEndTabSelected only after its selection animation finishes.
        if (listener != null) {
            listener.onStartTabSelected(model, index);
            listener.onEndTabSelected(model, index);
        }
    }

    public int getModelIndex() {
        return modelIndex;
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    private TextView createTab(Model model, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(model.color);
        if (model.icon != null) {
            Drawable icon = model.icon.mutate();
            icon.setColorFilter(new PorterDuffColorFilter(model.color, PorterDuff.Mode.SRC_IN));
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            tab.setCompoundDrawables(null, icon, null, null);
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setModelIndex(index);
            }
        });
        model.tabView = tab;
        model.updateTabText();
        return tab;
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == modelIndex;
            child.setSelected(selected);
            child.setAlpha(selected ? 1f : UNSELECTED_ALPHA);
        }
    }

    public interface OnTabBarSelectedIndexListener {

        void onStartTabSelected(Model model, int index);

        void onEndTabSelected(Model model, int index);
    }

    public static class Model {

        private final Drawable icon;
        private final int color;
        private final String title;
        private final String badgeTitle;
        private boolean badgeShowed;
        private TextView tabView;

        private Model(Builder builder) {
            this.icon = builder.icon;
            this.color = builder.color;
            this.title = builder.title;
            this.badgeTitle = builder.badgeTitle;
        }

        public String getTitle() {
            return title;
        }

        public void showBadge() {
            badgeShowed = true;
            updateTabText();
        }

        public boolean isBadgeShowed() {
            return badgeShowed;
        }

        private void updateTabText() {
            if (tabView == null) {
                return;
            }
            String text = title == null ? "" : title;
            if (badgeShowed && badgeTitle != null && !badgeTitle.isEmpty()) {
                text = text + " (" + badgeTitle + ")";
            }
            tabView.setText(text);
        }

        public static class Builder {

            private final Drawable icon;
            private final int color;
            private String title;
            private String badgeTitle;

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder badgeTitle(String badgeTitle) {
                this.badgeTitle = badgeTitle;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
