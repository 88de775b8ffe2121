package com.kwai.network.library.render.node.layout.base;

import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.pb.Renderer;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.util.LayoutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.proto.Node2;

import java.util.HashMap;

/**
 * A container passes what it is given on to its children.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerLayoutNodeTest {

    @Test
    public void listenerSetOnAContainerReachesItsChildren() {
        Node2 text = new Node2();
        text.kind = 1;
        Node2 layout = new Node2();
        layout.kind = 5;
        layout.children = new Node2[] {text};
        ContainerLayoutNode<?> container = (ContainerLayoutNode<?>) Renderer.buildNode(
                RuntimeEnvironment.getApplication(), new ServiceRegistry(), new NodeBounds(), layout, new HashMap<>());
        LayoutInfo listener = new LayoutInfo(new NodeBounds(), null, 1f, new Rect());

        container.setListener(listener);

        LayoutNode<?> child = container.children.get(0);
        assertSame(listener, child.listener);
    }
}
