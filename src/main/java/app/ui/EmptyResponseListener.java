package app.ui;

public class EmptyResponseListener implements c.a.b.r.b_2 {

    /**
     * The adapter argument is not kept.
     */
    public EmptyResponseListener (final BlogAdapter adapter) {}

    /**
     * A non-String response fails the cast with ClassCastException.
     */
    @Override
    public void a(Object response) {
        // the response is ignored
        String aResponse = (String) response;
    }
}
