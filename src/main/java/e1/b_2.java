package e1;

/** Receives the signals that a collector made. */
public interface b_2 {
    void onSignalsCollected(String signals);
}
