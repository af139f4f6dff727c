/*
 * Checks that Volley.rewrite returns a URL unchanged while the server property is unset, and
 * otherwise puts the property's value in front of the rest of the URL.
 */
package network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VolleyTest {

    @Test
    public void theHostSettingRedirectsOnlyWhenSet() {
        String url = new ApiConfig().getUrl("chanbsate", "2");
        // Cleared first so a value left by another test cannot affect the unset case.
        System.clearProperty(Volley.SERVER_PROPERTY);
        assertEquals(url, Volley.rewrite(url));
        System.setProperty(Volley.SERVER_PROPERTY, "http://127.0.0.1:9/");
        try {
            assertEquals("http://127.0.0.1:9/api.example/mobile/satemobfrequency/index.php?action=gachanbsate&id=2",
                    Volley.rewrite(url));
        } finally {
            System.clearProperty(Volley.SERVER_PROPERTY);
        }
    }
}
