/*
 * Sends a media URI to a UPnP renderer and starts playback as a coroutine body. It looks up the
 * device's AVTransport service, posts SetAVTransportURI with instance 0 and the URI, and posts
 * Play with instance 0 only when that first post reports success. A missing service or action
 * makes it return quietly without sending anything further.
 */
package app.dlna;

import top.ienjoy.cybergarage.upnp.Action;
import top.ienjoy.cybergarage.upnp.Device;
import top.ienjoy.cybergarage.upnp.Service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class SetUriAndPlayAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ControlPointHolder controller;

    public final Device device;

    public final String uri;

    public SetUriAndPlayAction(final ControlPointHolder controller, final String uri, final Device device, final Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.uri = uri;
        this.device = device;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // The scope argument is dropped; the new instance reuses the controller, URI and device.
        return new SetUriAndPlayAction(controller, uri, device, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((SetUriAndPlayAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        // set the transport URI first and start playback only if that succeeded
        final Service service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
        if (service != null) {
            final Action action = service.getAction("SetAVTransportURI");
            if (action != null) {
                // InstanceID 0 addresses the renderer's default transport instance, as the UPnP
                // AVTransport service defines.
                action.setArgumentValue("InstanceID", 0);
                action.setArgumentValue("CurrentURI", uri);
                if (action.postControlAction()) {
                    final Action playAction = service.getAction("Play");
                    if (playAction != null) {
                        playAction.setArgumentValue("InstanceID", 0);
                        // The result of the Play post is not checked, so a refused Play still ends
                        // the action with Unit.
                        playAction.postControlAction();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
