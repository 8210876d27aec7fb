/*
 * Shows a titled list dialog of the names in the background_choices array and hands the tapped
 * name to sendChoice, which passes it to the hosting activity through onDialogMessage1;
 * SecondBackgroundPicker reuses the list and overrides only sendChoice.
 */
package com.garmevex.magicdice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Lists the background choices for playerBscreen. The picked name goes to the activity through
 * Communicator.onDialogMessage1; a list pick also closes the dialog.
 */
public class FirstBackgroundPicker extends DialogFragment {

    public interface Communicator {
        void onDialogMessage1(String message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] choices = getResources().getStringArray(R.array.background_choices);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.background_picker_title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into the same array given to setItems.
                        sendChoice(choices[which]);
                    }
                })
                .create();
    }

    /**
     * The cast throws ClassCastException if the hosting activity does not implement this class's
     * Communicator.
     */
    protected void sendChoice(String choice) {
        ((Communicator) getActivity()).onDialogMessage1(choice);
    }
}
