/*
 * Renders the DLNA device-search screen from a ScreenState: a spinner with a searching message
 * while loading, a no-device message with a retry button when empty, and a scrolling device list
 * on success. The caller owns both the device list and the state. The list is read only in the
 * success branch. Retry and item taps are passed back through the onRetry and onClick callbacks
 * and are not handled here.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import top.ienjoy.cybergarage.upnp.Device

/**
 * Stateless composable: it recomposes whenever list or state changes and remembers nothing between
 * calls.
 */
@Composable
fun DlnaStateContent(
    list: List<Device>,
    state: ScreenState,
    onRetry: () -> Unit,
    onClick: (Device) -> Unit
) {
    // Each branch compares state against LoadingState, EmptyState or SuccessState.INSTANCE by
    // equality, so a value matching none of the three renders nothing.
    when (state) {
        LoadingState -> {
            // Centering on both axes places the spinner and its message in the middle of the
            // available space.
            Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                AppCircularProgressIndicator()
                Text(
                    stringResource(R.string.dlna_search_device_now),
                    Modifier.padding(top = 16.dp),
                    color = AppTheme.colors.onSurface,
                    fontSize = 16.sp,
                )
            }
        }

        // The top arrangement, together with the weighted inner column, pushes the retry button
        // down to the bottom edge.
        EmptyState -> {
            Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // weight(1f) gives this column all the height left after the button is measured,
                // so the two messages are centered in the space above it.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        stringResource(R.string.dlna_no_device),
                        color = AppTheme.colors.onSurface,
                        fontSize = 16.sp,
                    )

                    Spacer(Modifier.height(height = 16.dp))

                    Text(
                        stringResource(R.string.dlna_search_device_tip),
                        color = AppTheme.colors.onSurfaceVariant,
                        fontSize = 12.sp,
                    )
                }
                // Tapping only calls onRetry; moving the state back to loading is left to the
                // caller.
                Button(
                    modifier = Modifier.padding(bottom = 16.dp),
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.primary,
                        contentColor = AppTheme.colors.onPrimary,
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 50.dp,
                    ),
                    shape = CircleShape,
                    content = {
                        Icon(
                            Icons.Outlined.Refresh,
                            contentDescription = null,
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                        )
                        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
                        Text("重新连接")
                    }
                )
            }
        }

        SuccessState.INSTANCE -> {
            LazyColumn(Modifier.fillMaxSize()) {
                // Emits one row per device, in list order. An empty list in this state shows a
                // blank screen rather than the EmptyState message.
                items(list) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = { onClick(item) })
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_devices),
                            contentDescription = null,
                            tint = AppTheme.colors.onSurface,
                        )
                        // The row label is the device's friendlyName.
                        Text(item.friendlyName, color = AppTheme.colors.onSurface)
                    }
                }
            }
        }
    }
}
