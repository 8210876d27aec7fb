package com.garmevex.magicdice;

/**
 * The same choices as FirstBackgroundPicker, for playerAscreen: the picked name goes to the
 * activity through Communicator.onDialogMessage2.
 */
public class SecondBackgroundPicker extends FirstBackgroundPicker {

    public interface Communicator {
        void onDialogMessage2(String message);
    }

    @Override
    protected void sendChoice(String choice) {
        ((Communicator) getActivity()).onDialogMessage2(choice);
    }
}
