package a.a.a;

/**
 * Answer handler of the SDK's HTTP client {@link b}: {@link #a(String)} hears the body of a
 * successful answer, {@link #b(String)} the body or error text of a failed one. Both run on the
 * main thread.
 */
public abstract class g {

    public abstract void a(String response);

    public abstract void b(String response);
}
