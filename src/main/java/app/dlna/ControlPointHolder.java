/*
 * Holds the UPnP control point, the running discovery job and a searching flag for one coroutine
 * scope. cancelJob cancels any job, clears it and resets the flag, so a second call does nothing
 * more.
 */
package app.dlna;

import top.ienjoy.cybergarage.upnp.ControlPoint;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
public final class ControlPointHolder {

    public ControlPoint controlPoint;

    public Job job;

    public boolean searching;

    public final CoroutineScope scope;

    public ControlPointHolder(final CoroutineScope scope) {
        super();
        this.scope = scope;
    }

    public final void cancelJob() {
        final Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        this.job = null;
        this.searching = false;
    }
}
