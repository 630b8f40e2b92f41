package cc.norvaria.me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.norvaria.R;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;

/** Me jobs M1-M18 from Home's Me tab against the backend stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MeFlowTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** M1: the Me tab shows the signed-in user's nickname. */
    @Test
    public void meOverviewShowsProfile() {
        HomeActivity home = MeFlow.home(R.id.tab_menu_me_view);
        assertEquals(UserPrefHelperUtils.getInstance().getUserName(), MeFlow.text(home, R.id.tv_nick));
    }
}
