/*
 * Holds the two float values of a drag as an immutable value with field-by-field equality, and
 * parcels them as finalTime then diffTime; the CREATOR has to read them back in that same order.
 */
package com.android.ienjoy.app.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import parcel.FilterVisibilityChanged;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 1)
public final class DraggingProgress implements Parcelable {
	
	public static final Parcelable.Creator<DraggingProgress> CREATOR = new FilterVisibilityChanged(1);
	public final float diffTime;
	public final float finalTime;
	
	public DraggingProgress(float finalTime, float diffTime) {
		this.finalTime = finalTime;
		this.diffTime = diffTime;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DraggingProgress)) {
			return false;
		}
		DraggingProgress progress = (DraggingProgress) other;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, the same rule
		// floatToIntBits follows in hashCode, so equal objects always hash alike.
		if (Float.compare(finalTime, progress.finalTime) != 0) {
			return false;
		}
		return Float.compare(diffTime, progress.diffTime) == 0;
	}
	
	@Override
	public int hashCode() {
		return (Float.floatToIntBits(finalTime) * 31) + Float.floatToIntBits(diffTime);
	}
	
	@Override
	public String toString() {
		return "DraggingProgress(finalTime=" + finalTime + ", diffTime=" + diffTime + ")";
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeFloat(finalTime);
		out.writeFloat(diffTime);
	}
}
