/*
 * Inflates the generated bindings of the location, search and try-us layouts in a themed
 * AppCompatActivity and checks how they fit together. The map screens are checked through the
 * activity's support fragment manager after setContentView, and the free trial pass binding is
 * bound on the try-us root, where its views must be the very objects of the try-us binding's
 * nested include.
 */
package com.syterel.com.migym.memberme.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.syterel.com.migym.memberme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bindings as the screens join them: the map screens find their map fragment by id after
 * setContentView, and the try-us screen binds the free trial pass on its own root.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

  /**
   * The activity is only created, not resumed, so the test's own setContentView sets its first
   * content. The inflater comes from the activity, because the map layouts hold a fragment.
   */
  private static AppCompatActivity activity() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
    activity.setTheme(R.style.Theme_MiGym);
    return activity;
  }

  @Test
  public void mapScreensHoldTheMapFragment() {
    AppCompatActivity location = activity();
    // findFragmentById finds the map fragment only after the inflated root has been set as the
    // activity's content.
    location.setContentView(ActivityLocationBinding.inflate(location.getLayoutInflater()).getRoot());
    assertTrue(location.getSupportFragmentManager().findFragmentById(R.id.map)
        instanceof SupportMapFragment);

    AppCompatActivity search = activity();
    search.setContentView(ActivitySearchScreenBinding.inflate(search.getLayoutInflater()).getRoot());
    assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.map)
        instanceof SupportMapFragment);
  }

  @Test
  public void trialPassBindsOnTheTryUsRoot() {
    AppCompatActivity activity = activity();
    ActivityTryUsBinding tryUs = ActivityTryUsBinding.inflate(activity.getLayoutInflater());
    // bind looks up the included views by id on the try-us root. assertSame passes only if it
    // finds the same instances as the nested binding.
    ActivityFreetrialPassBinding pass = ActivityFreetrialPassBinding.bind(tryUs.getRoot());

    assertSame(tryUs.linearLayoutFreeTrialpass.textViewFirstName, pass.textViewFirstName);
    assertSame(tryUs.linearLayoutFreeTrialpass.buttonTermsAndConditions,
        pass.buttonTermsAndConditions);
  }
}
