/*
 * Robolectric tests that start the manifest's launcher activity before each test and drive it only
 * by clicking its views and dialogs, then read back the texts, text sizes, icons and backgrounds.
 * Half holds one player half's view ids, so most tests run the same clicks over both halves
 * through HALVES. The helpers wrap view lookups, the energy/poison chooser dialog and the
 * long-press background picker, and each helper asserts that its dialog opened and closed. Because
 * launch builds a new activity for every test, no counts carry over between tests.
 */
package com.garmevex.magicdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MagicDiceTest {
    /** The views of one half of the screen, and the chooser entries of that half's dialog. */
    private static class Half {
        /**
         * pickEnergy and pickPoison are looked up inside the chooser dialog, not the activity; the
         * other ids are views of the activity layout.
         */
        final int life, add, minus, plusFive, minusFive, energy, up, down, icon, reset, pickEnergy, pickPoison;

        Half(int life, int add, int minus, int plusFive, int minusFive, int energy, int up, int down, int icon,
             int reset, int pickEnergy, int pickPoison) {
            this.life = life; this.add = add; this.minus = minus; this.plusFive = plusFive;
            this.minusFive = minusFive; this.energy = energy; this.up = up; this.down = down; this.icon = icon;
            this.reset = reset; this.pickEnergy = pickEnergy; this.pickPoison = pickPoison;
        }
    }

    /**
     * Arguments follow the constructor's order, so swapping two ids would make a test press or
     * read the wrong view.
     */
    private static final Half A = new Half(R.id.playerALifeCounterTv, R.id.playerAaddBtn, R.id.playerAminusBtn,
            R.id.playerAplusfiveBtn, R.id.playerAminusfiveBtn, R.id.playerAenergyCounterTv, R.id.playerAupEnergyCounter,
            R.id.playerAdownEnergyCounter, R.id.playerAenergyImg, R.id.playerAresetBtn, R.id.energyplayerAIv,
            R.id.poisonpalyerAIv);
    private static final Half B = new Half(R.id.playerBLifeCounterTv, R.id.playerBaddBtn, R.id.playerBminusBtn,
            R.id.playerBplusfiveBtn, R.id.playerBminusfiveBtn, R.id.playerBenergyCounterTv, R.id.playerBupEnergyCounter,
            R.id.playerBdownEnergyCounter, R.id.playerBenergyImg, R.id.playerBresetBtn, R.id.energyplayerBIv,
            R.id.poisonpalyerBIv);
    private static final Half[] HALVES = {A, B};

    private ResolveInfo launcher;
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    /** Starts the activity that the manifest's launcher intent resolves to. */
    @Before
    public void launch() throws Exception {
        // Resolving the launcher intent ties the tests to whatever the manifest declares as main,
        // which startShowsTwentyLifeNoEnergyAndMountains then checks is MagicDice.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // asSubclass fails if the resolved class is not an Activity; setup() runs the lifecycle up
        // to a resumed, visible activity so clicks reach real views.
        controller = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                intent).setup();
        activity = controller.get();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertLife(Half half, String shown, int sp) {
        TextView life = (TextView) activity.findViewById(half.life);
        assertEquals(shown, life.getText().toString());
        // The expected size is converted from sp to pixels with the device metrics, because
        // getTextSize reports pixels; the tolerance absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                activity.getResources().getDisplayMetrics()), life.getTextSize(), 0.01f);
    }

    /**
     * Drawables loaded from one resource share a ConstantState through the resource cache, so
     * assertSame on it tells whether the icon still shows energy_icon.
     */
    private Drawable.ConstantState icon(Half half) {
        return ((ImageView) activity.findViewById(half.icon)).getDrawable().getConstantState();
    }

    private Drawable.ConstantState energyIcon() {
        return activity.getResources().getDrawable(R.drawable.energy_icon).getConstantState();
    }

    private void pick(Half half, int choice) {
        click(half.icon, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // choice is an id inside the dialog, such as pickPoison; the dialog must close after the
        // click.
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
    }

    private void assertBackground(int screen, int drawable) {
        BitmapDrawable background = (BitmapDrawable) activity.findViewById(screen).getBackground();
        // sameAs compares pixels, since the view's drawable and the freshly decoded one are
        // separate objects.
        assertTrue(background.getBitmap().sameAs(BitmapFactory.decodeResource(activity.getResources(), drawable)));
    }

    private void pickBackground(int screen, int choice) {
        // performLongClick returns true only when a listener handled the press; the pending
        // transactions are then run so the picker fragment has shown its dialog before it is
        // fetched.
        assertTrue(activity.findViewById(screen).performLongClick());
        ((MagicDice) activity).getSupportFragmentManager().executePendingTransactions();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // choice is used as both position and row id into the background list; for example 3 leads
        // to magicbginsland2 on the B half.
        picker.getListView().performItemClick(null, choice, choice);
        assertFalse(picker.isShowing());
    }

    @Test
    public void startShowsTwentyLifeNoEnergyAndMountains() {
        assertEquals(MagicDice.class.getName(), launcher.activityInfo.name);
        for (Half half : HALVES) {
            assertLife(half, "20", 100);
            assertEquals("00", text(half.energy));
            assertSame(energyIcon(), icon(half));
        }
        assertBackground(R.id.playerBscreen, R.drawable.magic_bg_mountain);
        assertBackground(R.id.playerAscreen, R.drawable.magicbgmountainflipped);
    }

    @Test
    public void lifeByOneMovesOnlyThatHalf() {
        click(B.add, 1);
        assertEquals("21", text(B.life));
        click(A.minus, 2);
        assertEquals("18", text(A.life));
        click(B.minus, 3);
        // B was 21, so three decrements give 18 while A stays untouched.
        assertEquals("18", text(B.life));
        click(A.add, 1);
        assertEquals("19", text(A.life));
    }

    @Test
    public void lifeByFiveMovesOnlyThatHalf() {
        click(A.plusFive, 1);
        assertEquals("25", text(A.life));
        click(B.minusFive, 2);
        assertEquals("10", text(B.life));
        click(A.minusFive, 3);
        // A was 25, so three decrements of five give 10.
        assertEquals("10", text(A.life));
        click(B.plusFive, 1);
        assertEquals("15", text(B.life));
    }

    @Test
    public void lifeTextShrinksFromOneHundredInEveryHandler() {
        for (Half half : HALVES) {
            click(half.add, 1);
            assertLife(half, "21", 100);
            // 21 plus 14 fives is 91, still two digits at 100 sp; four more and one five reach
            // 100, which must shrink to 80 sp.
            click(half.plusFive, 14);
            assertLife(half, "91", 100);
            click(half.add, 4);
            click(half.plusFive, 1);
            assertLife(half, "100", 80);
            click(half.minus, 1);
            assertLife(half, "99", 100);
            click(half.add, 1);
            assertLife(half, "100", 80);
            click(half.plusFive, 1);
            click(half.minus, 1);
            // 100 plus 5 minus 1 is 104, still three digits, so the smaller size stays.
            assertLife(half, "104", 80);
            click(half.minusFive, 1);
            assertLife(half, "99", 100);
            click(half.plusFive, 2);
            // 99 plus 10 minus 5 is 104, checking that the minus-five handler also applies the
            // smaller size.
            click(half.minusFive, 1);
            assertLife(half, "104", 80);
        }
    }

    @Test
    public void lifeNeverShowsBelowZero() {
        for (Half half : HALVES) {
            // 20 minus 25 would be -5, but the total shows "00"; the later "03" after three
            // increments proves the stored value stopped at zero rather than going negative.
            click(half.minusFive, 5);
            assertLife(half, "00", 100);
            click(half.minus, 1);
            assertEquals("00", text(half.life));
            click(half.add, 3);
            assertEquals("03", text(half.life));
            click(half.minusFive, 1);
            assertEquals("00", text(half.life));
            click(half.plusFive, 1);
            assertEquals("05", text(half.life));
        }
    }

    @Test
    public void energyArrowsMoveEnergyWithoutFloor() {
        for (Half half : HALVES) {
            click(half.up, 2);
            assertEquals("02", text(half.energy));
            click(half.down, 3);
            // Two up then three down gives -1, shown without padding or a floor, unlike the life
            // total.
            assertEquals("-1", text(half.energy));
        }
    }

    @Test
    public void iconDialogSwitchesArrowsBetweenEnergyAndPoison() {
        for (Half half : HALVES) {
            click(half.up, 2);
            // After two energy, switching to poison shows "00", so poison keeps its own count;
            // three up and one down make it 02.
            pick(half, half.pickPoison);
            assertNotSame(energyIcon(), icon(half));
            assertEquals("00", text(half.energy));
            click(half.up, 3);
            click(half.down, 1);
            assertEquals("02", text(half.energy));
            pick(half, half.pickEnergy);
            assertSame(energyIcon(), icon(half));
            // Back on energy the earlier 2 is shown again, and one up makes 3 while poison still
            // holds 2.
            assertEquals("02", text(half.energy));
            click(half.up, 1);
            assertEquals("03", text(half.energy));
            pick(half, half.pickPoison);
            assertEquals("02", text(half.energy));
        }
    }

    @Test
    public void resetRestoresLifeEnergyPoisonAndIcon() {
        for (Half half : HALVES) {
            click(half.minusFive, 2);
            click(half.up, 1);
            pick(half, half.pickPoison);
            click(half.up, 4);
            click(half.reset, 1);
            assertEquals("20", text(half.life));
            assertEquals("00", text(half.energy));
            assertSame(energyIcon(), icon(half));
            pick(half, half.pickPoison);
            // Poison shows "00" again after reset, so reset clears the poison count as well as
            // life, energy and the icon.
            assertEquals("00", text(half.energy));
        }
    }

    @Test
    public void rotationKeepsBothLifeTotals() {
        click(B.add, 1);
        click(A.minusFive, 1);
        // recreate rebuilds the activity as on a configuration change; 20+1 and 20-5 must survive
        // through the saved state.
        activity = controller.recreate().get();
        assertEquals("21", text(B.life));
        assertEquals("15", text(A.life));
    }

    @Test
    public void longPressPicksBackgroundForThatHalfOnly() {
        // Each long press must change only its own half: B gets choice 3, then A gets choice 1,
        // and B keeps its picture.
        pickBackground(R.id.playerBscreen, 3);
        assertBackground(R.id.playerBscreen, R.drawable.magicbginsland2);
        assertBackground(R.id.playerAscreen, R.drawable.magicbgmountainflipped);
        pickBackground(R.id.playerAscreen, 1);
        assertBackground(R.id.playerAscreen, R.drawable.magicbgplainsflipped2);
        assertBackground(R.id.playerBscreen, R.drawable.magicbginsland2);
    }
}
