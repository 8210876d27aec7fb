/*
 * Keeps score for two players sharing one screen. Each half has a life total that starts at 20,
 * with one-step and five-step buttons, and a second counter that tracks energy or poison depending
 * on which icon the player last picked in a small dialog. All counts live in int fields of the
 * activity. The counting handlers change a field and then rewrite the matching TextView as a
 * two-digit string. A long press on either half opens a background picker fragment, and the two
 * Communicator callbacks swap that half's background bitmap by the name they receive. The six
 * counters are written to the instance-state Bundle on save and read back on restore.
 */
package com.garmevex.magicdice;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MagicDice extends AppCompatActivity implements FirstBackgroundPicker.Communicator, SecondBackgroundPicker.Communicator {
    private static String TAG = "test";
    /**
     * Life shown in playerBLifeCounterTv. The field and view names are crossed: the playerA fields
     * feed the playerB views, and the reverse. It starts at 20, and the reset button sets it back
     * to 20.
     */
    private int playerAcounter = 20;
    /**
     * Energy and poison are counted separately. playerBenergyCounterTv shows whichever of the two
     * the playerBenergyIcon currently selects, so switching mode never loses either count.
     */
    private int playerAEnergycounter = 0;
    private int playerApoisoncounter = 0;

    /**
     * Life shown in playerALifeCounterTv. It pairs with playerBEnergycounter and
     * playerBpoisoncounter, which feed playerAenergyCounterTv.
     */
    private int playerBcounter = 20;

    private int playerBEnergycounter = 0;
    private int playerBpoisoncounter = 0;
    /**
     * Written by onDialogMessage2 for playerAscreen's background. bmp and bitmapDrawable play the
     * same part for playerBscreen in onDialogMessage1.
     */
    private Bitmap bmpfliped;
    private Bitmap bmp;
    private BitmapDrawable bitmapDrawable;
    private BitmapDrawable bitmapDrawableFliped;
    private LinearLayout playerBscreen;
    private LinearLayout playerAscreen;
    private TextView playerATextView;
    private TextView playerBLifeCounterTv;
    private TextView playerALifeCounterTv;
    //Energy Counters
    private TextView playerAenergyCounterTv;
    private TextView playerBenergyCounterTv;
    /**
     * Icon-choice dialogs, built once in onCreate and reused, so show() and dismiss() only toggle
     * their visibility. energyPoisonCounterDialog serves the playerB views and
     * playerAenergyPoisonCounterDialog serves the playerA views.
     */
    Dialog energyPoisonCounterDialog;
    Dialog playerAenergyPoisonCounterDialog;
    private EnergyPoisonDialogFragment energyPoisonDialogFragment;
    private ImageView energyplayerBIv;
    private ImageView energyplayerAIv;

    private Bundle outState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice2);

        // Each dialog gets its layout before any findViewById call on it below, because the energy
        // and poison choice icons are looked up inside the dialog layouts rather than in the
        // activity layout.
        energyPoisonCounterDialog = new Dialog(this);
        energyPoisonCounterDialog.setContentView(R.layout.energy_poison_dialog_fragment);

        playerAenergyPoisonCounterDialog = new Dialog(this);
        playerAenergyPoisonCounterDialog.setContentView(R.layout.player_a_energy_poison_dialog_fragment);



        // Views are looked up once and kept in fields because the listeners,
        // onRestoreInstanceState and the background callbacks all write to them later.
        playerBscreen = (LinearLayout) findViewById(R.id.playerBscreen);
        playerAscreen = (LinearLayout) findViewById(R.id.playerAscreen);
        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.firstRelativeLayout);

        playerBLifeCounterTv = (TextView) findViewById(R.id.playerBLifeCounterTv);
        playerALifeCounterTv = (TextView) findViewById(R.id.playerALifeCounterTv);

        playerBenergyCounterTv = (TextView) findViewById(R.id.playerBenergyCounterTv);
        playerAenergyCounterTv = (TextView) findViewById(R.id.playerAenergyCounterTv);


        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/KingthingsSpikeless.ttf");

        //buttons
        ImageButton playerBaddBtn = (ImageButton) findViewById(R.id.playerBaddBtn);
        ImageButton playerBminusBtn = (ImageButton) findViewById(R.id.playerBminusBtn);

        ImageButton playerAaddBtn = (ImageButton) findViewById(R.id.playerAaddBtn);
        ImageButton playerAminusBtn = (ImageButton) findViewById(R.id.playerAminusBtn);

        ImageButton playerBupEnergyCounter = (ImageButton) findViewById(R.id.playerBupEnergyCounter);
        ImageButton playerBdownEnergyCounter = (ImageButton) findViewById(R.id.playerBdownEnergyCounter);

        ImageButton playerAupEnergyCounter = (ImageButton) findViewById(R.id.playerAupEnergyCounter);
        ImageButton playerAdownEnergyCounter = (ImageButton) findViewById(R.id.playerAdownEnergyCounter);

        ImageButton playerBresetBtn = (ImageButton) findViewById(R.id.playerBresetBtn);
        ImageButton playerAresetBtn = (ImageButton) findViewById(R.id.playerAresetBtn);


        Button playerBplusfiveBtn = (Button) findViewById(R.id.playerBplusfiveBtn);
        Button playerBminusfiveBtn = (Button) findViewById(R.id.playerBminusfiveBtn);
        Button playerAplusfiveBtn = (Button) findViewById(R.id.playerAplusfiveBtn);
        Button playerAminusfiveBtn = (Button) findViewById(R.id.playerAminusfiveBtn);

        // Final so the anonymous listeners below can read it. Its current drawable is the only
        // record of whether this half counts energy or poison; no separate flag exists.
        final ImageView playerBenergyIcon = (ImageView) findViewById(R.id.playerBenergyImg);
        energyplayerBIv = (ImageView) energyPoisonCounterDialog.findViewById(R.id.energyplayerBIv);
        ImageView poisonplayerBIv = (ImageView) energyPoisonCounterDialog.findViewById(R.id.poisonpalyerBIv);

        final ImageView playerAenergyIcon = (ImageView) findViewById(R.id.playerAenergyImg);
        energyplayerAIv = (ImageView) playerAenergyPoisonCounterDialog.findViewById(R.id.energyplayerAIv);
        ImageView poisonplayerAIv = (ImageView) playerAenergyPoisonCounterDialog.findViewById(R.id.poisonpalyerAIv);

        energyplayerBIv.setTag(R.drawable.energy_icon);




        // %02d pads to at least two digits, so 20 shows as "20" and 5 as "05". Three-digit values
        // are printed in full, and a negative value such as -1 prints as "-1".
        playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
        playerBLifeCounterTv.setTextColor(Color.WHITE);

        playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
        playerALifeCounterTv.setTextColor(Color.WHITE);

        playerBenergyCounterTv.setText(String.format("%02d", playerAEnergycounter));

        playerAenergyCounterTv.setText(String.format("%02d", playerBEnergycounter));


        //adding to player B 1 life
        playerBaddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one life on the playerB views. From 100 upward the text is drawn at 80sp,
                // below that at 100sp. For example, 99 + 1 = 100 switches to 80sp and shows "100",
                // while 20 + 1 = 21 stays at 100sp.
                playerAcounter = playerAcounter + 1;
                if (playerAcounter >= 100) {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                }
                else {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                }
            }
        });
        //subtractinf from player B 1 life
        playerBminusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Life never stays below zero here. For example, 0 - 1 = -1 is formatted first at
                // 100sp. The check below then sets the field to 0 and rewrites the view as "00".
                playerAcounter = playerAcounter - 1;
                if (playerAcounter >= 100) {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));

                }
                else {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));

                }
                if (playerAcounter < 0 ) {
                    playerAcounter = 0;
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                }
            }
        });

        //atding to player A 1 life
        playerAaddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same size rule as the playerB side, applied to playerBcounter and
                // playerALifeCounterTv.
                playerBcounter = playerBcounter + 1;
                if (playerBcounter >= 100) {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
                else {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }

            }
        });
        //subtracting to player A 1 life
        playerAminusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test here is written as < 100, which picks the same sizes as the >= 100 form
                // in the other handlers. For example, 100 - 1 = 99 returns to 100sp.
                playerBcounter = playerBcounter - 1;
                if (playerBcounter < 100) {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
                else {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
                // Clamp at zero after the text is written, so the field and the view both end at 0
                // and "00".
                if (playerBcounter < 0 ) {
                    playerBcounter = 0;
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
            }
        });
        //#Player B Eenrgy Counter
        playerBupEnergyCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the icon itself. If the icon's drawable shares its
                // ConstantState with a freshly loaded energy_icon, the energy count rises;
                // otherwise the poison count does. This depends on drawables loaded from the same
                // resource sharing one constant state, so an icon set from poison_icon fails the
                // check.
                Drawable.ConstantState energy = MagicDice.this.getResources()
                        .getDrawable(R.drawable.energy_icon).getConstantState();

                if (playerBenergyIcon.getDrawable().getConstantState() == energy) {
                    playerAEnergycounter = playerAEnergycounter + 1;
                    playerBenergyCounterTv.setText(String.format("%02d", playerAEnergycounter));
                }
                else {
                    playerApoisoncounter = playerApoisoncounter + 1;
                    playerBenergyCounterTv.setText(String.format("%02d", playerApoisoncounter));
                }

            }
        });

        // Mirror of the up handler: the same ConstantState check picks which count is lowered and
        // shown.
        playerBdownEnergyCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable.ConstantState energy = MagicDice.this.getResources()
                        .getDrawable(R.drawable.energy_icon).getConstantState();
                if (playerBenergyIcon.getDrawable().getConstantState() == energy) {
                    playerAEnergycounter = playerAEnergycounter - 1;
                    playerBenergyCounterTv.setText(String.format("%02d", playerAEnergycounter));
                }
                else {
                    playerApoisoncounter = playerApoisoncounter - 1;
                    playerBenergyCounterTv.setText(String.format("%02d", playerApoisoncounter));
                }

            }
        });

        // #Player A Energy Counter
        playerAupEnergyCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable.ConstantState energy = MagicDice.this.getResources()
                        .getDrawable(R.drawable.energy_icon).getConstantState();

                // Same icon check for the other half, using playerAenergyIcon to choose between
                // playerBEnergycounter and playerBpoisoncounter.
                if (playerAenergyIcon.getDrawable().getConstantState() == energy) {
                    playerBEnergycounter = playerBEnergycounter + 1;
                    playerAenergyCounterTv.setText(String.format("%02d", playerBEnergycounter));
                }
                else {
                    playerBpoisoncounter = playerBpoisoncounter + 1;
                    playerAenergyCounterTv.setText(String.format("%02d", playerBpoisoncounter));
                }

            }
        });

        // Mirror of the playerA-side up handler. It lowers the count the icon currently selects
        // and shows that count.
        playerAdownEnergyCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable.ConstantState energy = MagicDice.this.getResources()
                        .getDrawable(R.drawable.energy_icon).getConstantState();

                if (playerAenergyIcon.getDrawable().getConstantState() == energy) {
                    playerBEnergycounter = playerBEnergycounter - 1;
                    playerAenergyCounterTv.setText(String.format("%02d", playerBEnergycounter));
                }
                else {
                    playerBpoisoncounter = playerBpoisoncounter - 1;
                    playerAenergyCounterTv.setText(String.format("%02d", playerBpoisoncounter));
                }

            }
        });


        //adding to player B 5 life
        playerBplusfiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five-step add uses the same size rule. For example, 97 + 5 = 102 switches to
                // 80sp, and 90 + 5 = 95 stays at 100sp.
                playerAcounter = playerAcounter + 5;
                if (playerAcounter >= 100) {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                }
                else {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                }


            }
        });

        //subtracting to player B 5 Life
        playerBminusfiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 3 - 5 = -2 is written at 100sp and then clamped to 0 by the check
                // below, and 104 - 5 = 99 goes back to 100sp.
                playerAcounter = playerAcounter - 5;
                if(playerAcounter < 100) {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));

                }
                else {
                    playerBLifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));

                }
                if (playerAcounter < 0 ) {
                    playerAcounter = 0;
                    playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                }
            }
        });

        //adding to playre A 5 life
        playerAplusfiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Five-step add for playerBcounter, shown in playerALifeCounterTv with the same
                // 80sp/100sp switch at 100.
                playerBcounter = playerBcounter + 5;
                if (playerBcounter >= 100) {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
                else {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
            }
        });

        //subtract from player A 5 Life
        playerAminusfiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 102 - 5 = 97 shrinks back to 100sp, and 4 - 5 = -1 ends clamped at
                // 0.
                playerBcounter = playerBcounter - 5;
                if (playerBcounter < 100) {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
                else {
                    playerALifeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }
                if (playerBcounter < 0 ) {
                    playerBcounter = 0;
                    playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                }

            }
        });

        //Long press opens this player's background picker.
        playerBscreen.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The tag string tells showDialog which picker to open. "first" belongs to the
                // playerBscreen half, whose background onDialogMessage1 sets.
                String tag = "first";
                showDialog(tag);
                // Returning true marks the long press as consumed.
                return true;
            }
        });
        playerAscreen.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // "second" opens the other picker, for playerAscreen, whose background
                // onDialogMessage2 sets.
                String tag = "second";
                showDialog(tag);
                return true;
            }
        });

        playerBresetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset sets life back to 20, sets energy and poison to zero, and puts the energy
                // icon back. Both views then show "20" and "00", and the up and down buttons count
                // energy again.
                playerAcounter = 20;
                playerAEnergycounter = 0;
                playerApoisoncounter = 0;
                playerBenergyIcon.setImageResource(R.drawable.energy_icon);
                playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
                playerBenergyCounterTv.setText(String.format("%02d", playerAEnergycounter));
            }
        });
        playerAresetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset for the other half: playerBcounter becomes 20, both of its side
                // counts become 0, and playerAenergyIcon returns to energy.
                playerBcounter = 20;
                playerBEnergycounter = 0;
                playerBpoisoncounter = 0;
                playerAenergyIcon.setImageResource(R.drawable.energy_icon);
                playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
                playerAenergyCounterTv.setText(String.format("%02d", playerBEnergycounter));
            }
        });

        playerBenergyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the dialog. The choice is applied by the listeners on the dialog's
                // two icons below.
                energyPoisonCounterDialog.show();
            }
        });

        energyplayerBIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a mode changes no count. It swaps the icon that the up and down
                // handlers read, then shows the stored count for the new mode, so an energy count
                // of 3 reappears when switching back from poison.
                playerBenergyIcon.setImageResource(R.drawable.energy_icon);
                playerBenergyCounterTv.setText(String.format("%02d", playerAEnergycounter));
                energyPoisonCounterDialog.dismiss();
            }
        });
        poisonplayerBIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // poison_icon comes from mipmap, so the energy_icon ConstantState check in the up
                // and down handlers fails and poison is counted from now on. The stored poison
                // count is shown at once.
                playerBenergyIcon.setImageResource(R.mipmap.poison_icon);
                playerBenergyCounterTv.setText(String.format("%02d", playerApoisoncounter));
                energyPoisonCounterDialog.dismiss();
            }
        });




        //PLAYER A

        playerAenergyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the playerA-side choice dialog. Its two icons apply the choice and close
                // it.
                playerAenergyPoisonCounterDialog.show();
            }
        });

        energyplayerAIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to energy mode for the playerA views, showing playerBEnergycounter.
                playerAenergyIcon.setImageResource(R.drawable.energy_icon);
                playerAenergyCounterTv.setText(String.format("%02d", playerBEnergycounter));
                playerAenergyPoisonCounterDialog.dismiss();
            }
        });
        poisonplayerAIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Poison mode for the playerA views, showing playerBpoisoncounter. The up and down
                // handlers follow because the icon no longer matches energy_icon.
                playerAenergyIcon.setImageResource(R.mipmap.poison_icon);
                playerAenergyCounterTv.setText(String.format("%02d", playerBpoisoncounter));
                playerAenergyPoisonCounterDialog.dismiss();
            }
        });
        //default backgrounds
        Bitmap bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgmountainflipped);
        BitmapDrawable bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magic_bg_mountain);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
        playerBscreen.setBackgroundDrawable(bitmapDrawable);
        playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);




    } //end of oncreate


    //retrieving data between activities on restart
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The framework calls this after onCreate, so the views held in the fields already exist
        // and can be rewritten with the restored values.
        super.onRestoreInstanceState(savedInstanceState);
        // Life, energy and poison are restored. The icon mode starts from its onCreate default,
        // energy, so the energy counts are shown. getInt returns 0 for a missing key.
        playerAcounter = savedInstanceState.getInt("playerACounter");
        playerBcounter = savedInstanceState.getInt("playerBCounter");
        playerAEnergycounter = savedInstanceState.getInt("playerAEnergyCounter");
        playerBEnergycounter = savedInstanceState.getInt("playerBEnergyCounter");
        playerApoisoncounter = savedInstanceState.getInt("playerAPoisonCounter");
        playerBpoisoncounter = savedInstanceState.getInt("playerBPoisonCounter");

        // Text is refreshed from the restored fields with the same %02d format the handlers use.
        playerBLifeCounterTv.setText(String.format("%02d", playerAcounter));
        playerALifeCounterTv.setText(String.format("%02d", playerBcounter));
        playerBenergyCounterTv.setText(String.format("%02d", playerAEnergycounter));
        playerAenergyCounterTv.setText(String.format("%02d", playerBEnergycounter));
    }

    //data persistence between activities and screen rotations
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in onRestoreInstanceState. A key that does not match
        // would restore as 0 without any error.
        outState.putInt("playerACounter",playerAcounter);
        outState.putInt("playerBCounter",playerBcounter);
        outState.putInt("playerAEnergyCounter",playerAEnergycounter);
        outState.putInt("playerBEnergyCounter",playerBEnergycounter);
        outState.putInt("playerAPoisonCounter",playerApoisoncounter);
        outState.putInt("playerBPoisonCounter",playerBpoisoncounter);

    }


    /**
     * Opens the background picker for the half named by tag: "first" for a long press on
     * playerBscreen and "second" for playerAscreen. Any other tag opens nothing. Both pickers are
     * shown through the support FragmentManager under the same fragment tag, "test".
     */
    public void showDialog(String tag) {
        if (tag == "first") {
            FragmentManager fm = getSupportFragmentManager();
            FirstBackgroundPicker myFirstDialog = new FirstBackgroundPicker();
            myFirstDialog.show(fm, "test");
        } else if (tag == "second") {
            FragmentManager fm2 = getSupportFragmentManager();
            SecondBackgroundPicker mySecondDialog = new SecondBackgroundPicker();
            mySecondDialog.show(fm2, "test");
        }


    }

    /**
     * Sets playerAscreen's background from the name received through
     * SecondBackgroundPicker.Communicator, using the flipped images. Each case decodes a new
     * bitmap and replaces bmpfliped and bitmapDrawableFliped. Names not listed fall to default,
     * which loads the same image as "Red". A null message throws NullPointerException from the
     * string switch.
     */
    @Override
    public void onDialogMessage2(String message) {
        switch (message) {
            case "Red":
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgmountainflipped);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);
                break;
            case "White":
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgplainsflipped2);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);

                break;
            case "Black":
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgswampflipped);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);

                break;
            case "Blue":
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbginslandflipped2);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);

                break;
            case "Green":
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgforestflipped);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);

                break;
            // "MagicDice" is the one case not named after a colour; it selects the multi image.
            case "MagicDice":
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magic_multi_flipped);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);

                break;
            default:
                bmpfliped = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgmountainflipped);
                bitmapDrawableFliped = new BitmapDrawable(bmpfliped);
                playerAscreen.setBackgroundDrawable(bitmapDrawableFliped);

                break;

        }

    }


    /**
     * Sets playerBscreen's background from the name received through
     * FirstBackgroundPicker.Communicator, using the unflipped images. Each case decodes a new
     * bitmap into bmp and bitmapDrawable. The names match onDialogMessage2 case for case, so both
     * pickers can send the same strings. Names not listed fall to default, which matches "Red".
     */
    @Override
    public void onDialogMessage1(String message) {
        switch (message) {
            case "Red":
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magic_bg_mountain);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);
                break;
            case "White":
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgplains2);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);

                break;
            case "Black":
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgswamp1);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);

                break;
            case "Blue":
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magicbginsland2);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);

                break;
            case "Green":
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magicbgforest1);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);

                break;
            // "MagicDice" selects the multi image, the unflipped match of the one onDialogMessage2
            // uses.
            case "MagicDice":
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magic_multi);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);

                break;
            default:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.magic_bg_mountain);
                bitmapDrawable = new BitmapDrawable(bmp);
                playerBscreen.setBackgroundDrawable(bitmapDrawable);

                break;

        }

    }
}
