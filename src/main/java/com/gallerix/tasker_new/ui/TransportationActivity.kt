/*
 * Shows one order on a map and passes taps to TransportationPresenter, which answers through the
 * TransportationView methods to fill the screen. The presenter is built from the order_id extra.
 * On each start the activity loads the map asynchronously and wires its buttons. Only after the
 * map is assigned does it turn on the location layer and tell the presenter, which then sends the
 * destination. Phone and location permission results come back through onRequestPermissionsResult,
 * which finishes the step that asked for them.
 */
package com.gallerix.tasker_new.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.TransportationPresenter
import com.gallerix.tasker_new.ui.bottom.ReceiptDialog
import com.gallerix.tasker_new.utils.showAddress
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.view.TransportationView

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_transportation.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TransportationActivity : BaseActivityView(R.layout.activity_transportation), TransportationView {
  @InjectPresenter override lateinit var presenter: TransportationPresenter

  @ProvidePresenter
  fun providePresenter(): TransportationPresenter {
    // A missing order_id extra yields 0, so the presenter is still built.
    return TransportationPresenter(intent.getIntExtra("order_id", 0))
  }

  private lateinit var map: GoogleMap
  private val REQUEST_PHONE_CALL by lazy { 1 }

  override fun setupView(savedInstanceState: Bundle?) {
    tvAddressMain.isSelected = true

    ivExpandOrCollapseTop.setOnClickListener {
      // The state is read from the view itself: one line means collapsed, so the tap expands the
      // text and flips the arrow up, otherwise it goes back to one line.
      if (tvComment.maxLines == 1) {
        tvComment.isSingleLine = false
        ivExpandOrCollapseTop.setImageResource(R.drawable.ic_up)
      } else {
        tvComment.setSingleLine()
        ivExpandOrCollapseTop.setImageResource(R.drawable.ic_down)
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // onStart runs on every return to the foreground, so the map request and listener wiring
    // repeat each time rather than once.
    initializeMap()
    setOnClickListeners()
  }

  private fun setOnClickListeners() {
    ivCall.setOnClickListener { checkCallPermission() }
    ivChat.setOnClickListener { presenter.openChatWithCustomer() }
    btnStatus.setOnClickListener { presenter.onStatusButtonClick() }
    ivNavigate.setOnClickListener { presenter.navigateInMaps() }
    ivReceipt.setOnClickListener { presenter.showReceipt() }
  }

  /**
   * Without CALL_PHONE this only requests the permission, and dialing happens in
   * onRequestPermissionsResult. With the permission granted it dials the presenter's customerPhone
   * at once.
   */
  private fun checkCallPermission() {
    // Ask for call permission if needed
    if (ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.CALL_PHONE
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      ActivityCompat.requestPermissions(
        this, arrayOf(Manifest.permission.CALL_PHONE),
        REQUEST_PHONE_CALL
      )
    } else {
      makeCall(presenter.customerPhone)
    }
  }

  private fun initializeMap() {
    // The layout must hold a SupportMapFragment with id mapView, otherwise this cast throws.
    val mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
    // The map field is assigned only inside this callback, so the presenter sends the destination
    // only once it is told here that the map is ready.
    mapFragment.getMapAsync { googleMap ->
      map = googleMap
      map.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
          this,
          R.raw.map_style_silver
        )
      )
      // Both steps below use map, so they must stay after the assignment; the location layer is
      // turned on before the presenter is told.
      enableMyLocation()
      presenter.onMapReady()
    }
  }

  private fun enableMyLocation() {
    // Request location permissions if none is granted, otherwise enable the my location layer
    if (ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    ) {
      // This is reached only on API 23 and up when neither location permission is granted. The
      // early return keeps the layer off until the result arrives under the same request code.
      requestPermissions(
        arrayOf(
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
        ), 100119
      )
      return
    }

    map.isMyLocationEnabled = true
  }

  /**
   * Each call adds another marker and leaves any earlier ones in place, then animates the camera
   * to the point at zoom 15.
   */
  override fun updateDestination(latLng: LatLng) {
    val originIcon = ContextCompat.getDrawable(this, R.drawable.ic_location)
    map.addMarker(
      MarkerOptions()
        .position(latLng)
        .icon(BitmapDescriptorFactory.fromBitmap(originIcon?.toBitmap()))
    )
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F))
  }

  override fun openChatWithCustomer(orderId: Int, chatId: String) {
    startActivity(ChatActivity.createIntent(this, orderId, chatId))
  }

  override fun updateStatusButton(order: OrderRealm) {
    // The call button shows only in TRANSPORTATION or IN_PROGRESS.
    ivCall.visibility = if (order.status == OrderStatus.TRANSPORTATION || order.status == OrderStatus.IN_PROGRESS)
      View.VISIBLE
    else
      View.GONE

    // The label names the next action for the current status, e.g. PAID shows the viewed label.
    // For the three closing statuses a null taskerFeedback picks write-a-review, so COMPLETED with
    // no feedback offers writing one. Any other status falls back to see-a-review.
    when (order.status) {
      OrderStatus.PAID -> btnStatus.text = getString(R.string.btn_order_viewed)
      OrderStatus.VIEWED -> btnStatus.text = getString(R.string.btn_order_on_my_way)
      OrderStatus.TRANSPORTATION -> btnStatus.text = getString(R.string.btn_order_start_working)
      OrderStatus.IN_PROGRESS -> btnStatus.text = getString(R.string.btn_order_job_status)
      OrderStatus.WAITING_CONFIRMATION, OrderStatus.ON_WARRANTY, OrderStatus.COMPLETED -> if (order.taskerFeedback == null) {
        btnStatus.text = getString(R.string.btn_order_write_a_review)
      } else {
        btnStatus.text = getString(R.string.btn_order_see_a_review)
      }
      else -> btnStatus.text = getString(R.string.btn_order_see_a_review)
    }
  }

  override fun openJobStatusScreen(orderId: Int) {
    startActivity(JobStatusActivity.createIntent(this, orderId))
  }

  override fun openSeeReview(orderId: Int) {
    startActivity(ReviewActivity.createIntent(this, orderId, "see_review"))
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The phone request result goes straight to dialing the presenter's customer number.
    if (requestCode == REQUEST_PHONE_CALL) {
      makeCall(presenter.customerPhone)
    }
    // Only retry when a location permission was granted, so a denial does not re-request endlessly
    if (requestCode == 100119 && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) enableMyLocation()
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
   * user.
   */
  override fun makeCall(number: String) {
    val callIntent = Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:$number")
    startActivity(callIntent)
  }

  override fun openInMaps(address: AddressRealm) {
    showAddress(address)
  }

  override fun showReceipt(tasks: List<TaskRealm>, order: OrderRealm) {
    with(ReceiptDialog(true)) {
      arguments = Bundle().apply {
        // The list is copied into java.util.ArrayList because putSerializable needs a Serializable
        // value, and a List reference is not one.
        putSerializable("tasks", ArrayList(tasks))
        putSerializable("order", order)
      }
      show(supportFragmentManager, null)
    }
  }

  /**
   * A null address or customer leaves the matching text empty, because the ?. chain passes null to
   * the view.
   */
  override fun updateOrder(order: OrderRealm) {
    tvAddressMain.text = order.address?.address
    tvComment.text = order.address?.comment
    tvCustomerName.text = order.customer?.fullName()
    ivAvatarBottom.setImage(order.customer?.avatar?.url)
  }
}
