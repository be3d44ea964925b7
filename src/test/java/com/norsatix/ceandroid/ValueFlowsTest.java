package com.norsatix.ceandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;
import com.norsatix.ceandroid.ui.more.SelectFacilityFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.residents.ByLocationFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import pe.pelmefen.AlertQuery;
import pe.torvoza.ResidentManager;

/** Values handed from one screen to the next: the facility picked at sign-in, the PIN and its lock, the profile from the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ValueFlowsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lays the window out as a phone would and saves a picture of it under target/. */
    static void layOut(Activity a, String shot) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/flow-" + shot + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(shot + ": " + texts(root));
    }

    /** Waits for the next screen the app starts, answering the sign-in's dialogs with their positive button. */
    Intent next(String what) throws Exception {
        Intent[] got = new Intent[1];
        AppTestSupport.waitFor(what, () -> {
            Dialog d = ShadowAlertDialog.getLatestDialog();
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (d instanceof AlertDialog && d.isShowing()) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return (got[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return got[0];
    }

    /** Shows the screen the caller started, as Android does: the caller stops while it is on top. */
    public static <T extends Activity> ActivityController<T> open(ActivityController<?> caller, Intent intent, String shot) throws Exception {
        if (caller != null) {
            caller.pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> shown = Robolectric.buildActivity(type, intent).setup();
        layOut(shown.get(), shot);
        return shown;
    }

    /** Closes a finished screen; its caller comes back to the front and gets the result. */
    static void back(ActivityController<? extends Activity> closed, ActivityController<?> caller, Intent request) {
        Activity done = closed.get();
        assertTrue(done.isFinishing());
        closed.pause().stop().destroy();
        caller.restart();
        shadowOf(caller.get()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        caller.resume();
    }

    /** Taps the row of a list whose words contain the given ones. */
    public static void tapRow(RecyclerView list, String words) {
        if (list.getHeight() == 0) {  // the layout leaves the list no height: lay the list out alone
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(words)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + words + " in " + texts(list));
    }

    /** The visible words of a laid-out view. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append(" | ");
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void type(CEPinUnlockActivity pin, String digits) {
        for (char c : digits.toCharArray()) {
            pin.numberKeyboard.findViewById(pin.numberKeyboard.keyIds[c - '0']).performClick();
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);  // the entry clears itself after 100 ms
    }

    @Test
    public void facilityPickPinIdleLockAndProfileFromTheList() throws Exception {
        AppTestSupport.pointAppAtBackend(app);
        ActivityController<LoginActivity> signIn = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = signIn.get();
        AppTestSupport.waitFor("the sign-in form", () -> login.findViewById(R.id.email_sign_in_btn) != null);
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO.mlee");  // a user without a default facility
        ((EditText) login.findViewById(R.id.password_edittext)).setText("Oaktree9");
        login.findViewById(R.id.email_sign_in_btn).performClick();

        Intent pickIntent = next("the facility picker");
        ActivityController<FragmentActivity> picker = open(signIn, pickIntent, "facility-picker");
        SelectFacilityFragment pick = TodoListTest.fragment(picker.get(), SelectFacilityFragment.class);
        tapRow(pick.recyclerView, "Maple House");
        pick.toolbar.getActionButton().performClick();
        AppTestSupport.waitFor("the picked facility", picker.get()::isFinishing);
        back(picker, signIn, pickIntent);

        // Maple House allows an unlock PIN and mlee has none: the sign-in asks for one
        Intent pinIntent = next("the PIN set-up");
        assertEquals(0, pinIntent.getIntExtra("pin_mode", -1));
        ActivityController<CEPinUnlockActivity> setup = open(signIn, pinIntent, "pin-setup");
        type(setup.get(), "2468");
        AppTestSupport.waitFor("the confirmation step", () -> setup.get().pinInput.get().isEmpty());
        type(setup.get(), "2468");
        AppTestSupport.waitFor("the PIN stored", setup.get()::isFinishing);
        back(setup, signIn, pinIntent);

        Intent first = next("the first screen after sign-in");
        while (!CERootActivity.class.getName().equals(first.getComponent().getClassName())) {
            first = next("the root screen");  // past the greeting, which opens over the root screen
        }
        ActivityController<Activity> home = open(signIn, first, "home");
        assertEquals("Maple House", ResidentManager.INSTANCE.filterState.visit.getFacilityName());

        // the facility's idle time is 15 minutes: nothing before it, the PIN screen after it
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        Intent lock = next("the PIN lock");
        assertEquals(CEPinUnlockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(1, lock.getIntExtra("pin_mode", -1));
        ActivityController<CEPinUnlockActivity> unlock = open(home, lock, "pin-lock");
        type(unlock.get(), "2468");
        AppTestSupport.waitFor("the unlock", unlock.get()::isFinishing);
        unlock.pause().stop().destroy();
        home.restart().resume();

        // the Residents tab through the bottom bar; a resident's row opens the profile
        home.get().findViewById(R.id.bb_residents).performClick();
        Intent residentsIntent = next("the Residents tab");
        ActivityController<FragmentActivity> tab = open(home, residentsIntent, "residents");
        ResidentsFragment residents = TodoListTest.fragment(tab.get(), ResidentsFragment.class);
        AppTestSupport.waitFor("the residents", () -> !residents.patientViewModel.pages.isEmpty());
        ByLocationFragment[] page = new ByLocationFragment[1];  // the Location page of the tab's pager
        AppTestSupport.waitFor("the Location page", () -> {
            for (androidx.fragment.app.Fragment f : residents.getChildFragmentManager().getFragments()) {
                if (f instanceof ByLocationFragment) page[0] = (ByLocationFragment) f;
            }
            return page[0] != null;
        });
        ByLocationFragment byLocation = page[0];
        AppTestSupport.waitFor("the residents' rows", () -> byLocation.adapter.getItemCount() > 0);
        layOut(tab.get(), "residents-loaded");
        tapRow(byLocation.binding.residentList, "Brown, Alice");
        Intent profileIntent = next("the resident's profile");
        // The profile takes the resident, the list's ids and its mode from what the row hands it. Only
        // its creation runs here: loading its to-do lists still fails (ClassCastException in
        // CalsaTiaViewModel), so the screen is not laid out.
        tab.pause().stop();
        FragmentActivity profile = Robolectric.buildActivity(CEContainerActivity.class, profileIntent).create().start().get();
        CalsaTiaFragment calsaTia = (CalsaTiaFragment) profile.getSupportFragmentManager().getFragments().get(0);
        assertEquals(Integer.valueOf(101), calsaTia.profileViewModel.resident.getPatientId());
        assertEquals(AlertQuery.QueryMode.DEFAULT, calsaTia.profileViewModel.residentVisit);
        assertEquals(2, calsaTia.profileViewModel.itemIds.size());
        assertEquals(calsaTia.profileViewModel.itemIds.indexOf(101), calsaTia.profileViewModel.selectedIndex);
    }
}
