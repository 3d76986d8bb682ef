/*
 * Finds every generated ViewBinding class in this package by listing compiled class files under
 * the class loader's directories. It inflates each one with an activity's inflater and collects
 * every binding whose root or any public instance field is null, reporting all failures in one
 * message. A second test removes the toolbar from an inflated toolbar layout and checks the
 * NullPointerException message that bind gives for it.
 */
package com.syterel.com.migym.memberme.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.syterel.com.migym.memberme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflationTest {

    /**
     * The test shares its package with the binding classes, so this name is also where
     * bindingClasses looks.
     */
    private static final String PACKAGE = ViewBindingInflationTest.class.getPackage().getName();

    // An activity's inflater, as the screens use: layouts holding a map fragment need one.
    private final AppCompatActivity activity = activity();
    /**
     * Fields initialise in order, so activity already exists when its inflater is taken here.
     */
    private final LayoutInflater inflater = activity.getLayoutInflater();

    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.Theme_MiGym);
        return activity;
    }

    /** Every binding class of the package, read from the compiled package directories. */
    private static List<Class<?>> bindingClasses() throws Exception {
        // A TreeSet drops names found in more than one directory and sorts them, so failures are
        // listed in a fixed order.
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = ViewBindingInflationTest.class.getClassLoader()
                .getResources(PACKAGE.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only file: URLs are listed. A jar URL gives null, and its classes are skipped.
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                // Names containing $ are nested classes and are skipped.
                if (name.endsWith("Binding.class") && !name.contains("$")) {
                    // Strips the suffix, so ToolbarBinding.class becomes ToolbarBinding.
                    names.add(name.substring(0, name.length() - ".class".length()));
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            Class<?> cls = Class.forName(PACKAGE + "." + name);
            // The ViewBinding check drops any class whose name ends in Binding but which is not a
            // binding.
            if (ViewBinding.class.isAssignableFrom(cls)) {
                classes.add(cls);
            }
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesItsOwnLayoutAndBindsAllViews() throws Exception {
        List<Class<?>> classes = bindingClasses();
        // Stops the test from passing with nothing checked when the class path search finds no
        // classes.
        assertFalse("no binding classes found", classes.isEmpty());
        List<String> failures = new ArrayList<>();
        for (Class<?> cls : classes) {
            try {
                ViewBinding binding = inflate(cls);
                assertNotNull(binding.getRoot());
                // getFields also returns inherited public fields; static ones are skipped and each
                // null instance field is recorded.
                for (Field field : cls.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(cls.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (InvocationTargetException e) {
                // An exception thrown inside inflate arrives wrapped, and its cause is recorded
                // before the loop moves on. Any other exception ends the test.
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        if (!failures.isEmpty()) {
            // All failures are reported together, one per line.
            fail(String.join("\n", failures));
        }
    }

    /** inflate(LayoutInflater), or for a <merge> layout inflate(LayoutInflater, ViewGroup). */
    private ViewBinding inflate(Class<?> cls) throws Exception {
        try {
            // The one-argument form is tried first. A binding for a merge layout has no such
            // method, and the NoSuchMethodException chooses the two-argument form with a
            // FrameLayout parent for the merged views.
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException mergeLayout) {
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
        }
    }

    @Test
    public void bindNamesTheMissingViewAfterEarlierOnesWereFound() {
        // Inflated with no parent, so the root is the layout's own top view.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.toolbar, null, false);
        // qa_display_layout and qa_display_text are still there; toolbar is looked up last.
        View toolbar = root.findViewById(R.id.toolbar);
        ((ViewGroup) toolbar.getParent()).removeView(toolbar);
        try {
            // Because a required view is missing, bind must throw rather than return a binding.
            ToolbarBinding.bind(root);
            fail("bind accepted a tree without the toolbar");
        } catch (NullPointerException e) {
            // The message names the missing view by its full resource name.
            assertEquals("Missing required view with ID: com.syterel.com.migym.memberme:id/toolbar",
                    e.getMessage());
        }
    }
}
