package d1;

/** An ad load request, passed on to the signals collector. */
public class d_2 {
}
