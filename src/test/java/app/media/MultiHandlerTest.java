package app.media;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.manager.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import snapshot.EmptyNode;
import snapshot.IndexedNode;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {

    @Test
    public void aNewServerCacheReplacesTheServerCacheAndKeepsTheEventCache() {
        a_2 eventCache = new a_2(new IndexedNode(EmptyNode.instance), true, false);
        a_2 serverCache = new a_2(new IndexedNode(EmptyNode.instance), false, false);
        IndexedNode newServer = new IndexedNode(EmptyNode.instance);
        MultiHandler updated = new MultiHandler(20, eventCache, serverCache).withServerCache(newServer, true, false);
        assertSame(eventCache, updated.getItem1());
        assertSame(newServer, ((a_2) updated.getItem2()).c);
    }
}
