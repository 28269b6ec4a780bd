/*
 * Hosts a navigation drawer whose list entries switch the fragment shown in the content frame.
 * Each onStart looks up the drawer views and wires the toggle, adapter and click listener. It also
 * puts a map dashboard fragment in the frame when the frame is empty. selectItem maps a drawer
 * position to a section name and swaps in the map, profile or timeline fragment, then checks the
 * item, retitles the activity and closes the drawer. The screen component is read from the
 * component field, which a subclass assigns.
 */
package co.sytenia.android.ui.home.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.ScreenComponent;
import co.sytenia.android.ui.home.profile.ProfileFragment_;
import co.sytenia.android.ui.home.timeline.TimelineFragment;
import co.sytenia.android.ui.mapdashboard.MapDashboardFragment;

@Deprecated
public class DrawerActivity extends BaseActivity implements NavigationHost {

    static final String TAG = DrawerActivity.class.getSimpleName();

    /**
     * Order matters: drawer positions index this array, and selectItem picks fragments by these
     * names.
     */
    private String[] sections = {"Map", "Monday", "Tuesday", "Wednesday", "Profile"};

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    DrawerComponent component;
    /**
     * Last position chosen through selectItem.
     */
    int selectedPosition;

    /**
     * Returns whatever was stored in component; DrawerActivity_ assigns it in initialize, before
     * super.onCreate runs.
     */
    @Override protected ScreenComponent getComponent() { return component; }

    @Override
    protected void onStart() {
        super.onStart();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // set the toggle
        drawerToggle = new DrawerToggle(this,
                this,
                drawerLayout,
                R.string.activity_desc_calories,
                R.string.activity_desc_calories);

        // set up the array adapter
        drawerList.setAdapter(new ArrayAdapter(this,
                R.layout.drawer_list_item,
                sections));

        // set up the drawer
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        drawerLayout.setDrawerListener(drawerToggle);

        // onStart runs every time the activity becomes visible, so this setup repeats on each
        // return. The map fragment is added only when the content frame holds no fragment yet.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            final MapDashboardFragment mapFragment = new MapDashboardFragment();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, mapFragment)
                    .commit();
        }

    }

    // Changes the body of the Content Frame depending on the item selected from the drawer
    private void selectItem(int position) {

        selectedPosition = position;

        final String selectedSection = sections[position];

        // Names are compared ignoring case. Any name other than Map or Profile, here the three
        // weekday entries, falls to the timeline branch: position 2 gives Tuesday and a new
        // TimelineFragment.
        if (selectedSection.equalsIgnoreCase("Map")) {
            final MapDashboardFragment mapFragment = new MapDashboardFragment();

            // replace drops whatever fragment the frame held, so each selection builds a fresh
            // fragment rather than reusing one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, mapFragment)
                    .commit();
        }

        else if (selectedSection.equalsIgnoreCase("Profile")) {
            final ProfileFragment_ profileFragment = new ProfileFragment_();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, profileFragment)
                    .commit();
        }

        else {
            final TimelineFragment timelineFragment = new TimelineFragment();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, timelineFragment)
                    .commit();
        }

        // highlight the selected item, set title and close the drawer
        drawerList.setItemChecked(position, true);
        setTitle(sections[position]);
        drawerLayout.closeDrawer(drawerList);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);

    }

}
