package com.garmevex.magicdice;

import android.support.v4.app.DialogFragment;

/** MagicDice names this type for a field; its energy/poison choosers are plain Dialogs. */
public class EnergyPoisonDialogFragment extends DialogFragment {
}
