/*
 * Shows working areas on a Google map as clickable polygons, each with a bitmap marker at its
 * centre labelled with the area id, and reports taps to the presenter. The map loads
 * asynchronously: setupView requests it, and onMapReady stores it, styles it, notifies the
 * presenter and moves the camera. Every map call goes through the nullable mMap, so setupAreas
 * draws nothing before the map is ready. Each call to setupAreas redraws from scratch, clearing
 * both the map and markersMap. Polygons carry their area id in their tag, markers are resolved
 * through markersMap, and a tap with no known id is forwarded as -1.
 */
package com.gallerix.tasker_new.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.gallerix.tasker_new.Consts
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm
import com.gallerix.tasker_new.presenter.WorkingAreaMapPresenter
import com.gallerix.tasker_new.utils.center
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.view.WorkingAreaMapView

import moxy.presenter.InjectPresenter

class WorkingAreaMapFragment : BaseFragmentView(),
    WorkingAreaMapView,
    OnMapReadyCallback,
    GoogleMap.OnPolygonClickListener,
    GoogleMap.OnMarkerClickListener {

    @InjectPresenter
    override lateinit var presenter: WorkingAreaMapPresenter

    /**
     * Looks up the area id for each drawn marker, which onMarkerClick needs because markers get no
     * tag. An area that is null is stored as -1.
     */
    private val markersMap = HashMap<Marker, Int>()

    private var mMap: GoogleMap? = null

    override fun getLayoutResID(): Int = R.layout.fragment_working_area_map

    override fun setupView(savedInstanceState: Bundle?) {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        mMap = map
        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_silver))
        // mMap is already assigned at this point, so any drawing the presenter triggers from this
        // call reaches the map.
        presenter.onMapReady()
        setupMapInitialState()
    }

    override fun setupAreas(areas: MutableList<WorkingAreaRealm>) {

        // Clearing the map removes the old markers too, so markersMap is cleared as well to keep
        // the two in step.
        mMap?.clear()
        markersMap.clear()

        for (area in areas) {
            val polygon = mMap?.addPolygon(
                PolygonOptions()
                    .clickable(true)
                    .addAll(area.coordinates?.map { LatLng(it.latitude, it.longitude) })
            )
            if (polygon != null) {
                // onPolygonClick reads this tag back as the area id.
                polygon.tag = area.id
                applyPolygonStyle(area, polygon)
            }
        }

        // Listeners are registered here rather than in onMapReady, so clicks are routed only once
        // areas have been drawn.
        mMap?.setOnPolygonClickListener(this)
        mMap?.setOnMarkerClickListener(this)
    }

    override fun onPolygonClick(polygon: Polygon?) {
        // An untagged polygon yields -1. The cast relies on setupAreas having stored an Int id in
        // the tag.
        presenter.onAreaClick((polygon?.tag ?: -1) as Int)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        val id = if (marker != null) markersMap[marker] else null
        presenter.onAreaClick(id ?: -1)
        // Returning true consumes the click, so the map skips its default marker behaviour of
        // showing an info window and centring.
        return true
    }

    private fun setupMapInitialState() {
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(Consts.Config.DEFAULT_LOCATION, INITIAL_ZOOM))
    }

    private fun applyPolygonStyle(area: WorkingAreaRealm?, polygon: Polygon) {
        // Both states use the same stroke colour and width, and the two fill colours differ only
        // in their leading alpha byte. A null area is styled as unselected.
        if (area?.isSelected == true) {
            polygon.fillColor = Color.parseColor("#5266C3AD")
            polygon.strokeColor = ContextCompat.getColor(requireContext(), R.color.lime)
            polygon.strokeWidth = dpToPx(2)
        } else {
            polygon.fillColor = Color.parseColor("#2366C3AD")
            polygon.strokeColor = ContextCompat.getColor(requireContext(), R.color.lime)
            polygon.strokeWidth = dpToPx(2)
        }

        //add marker
        addAreaMarker(area, polygon.center())
    }

    /**
     * Renders the marker layout off-screen into a bitmap in three steps: measure it, lay it out at
     * the measured size, then draw it onto a Canvas backed by an ARGB_8888 bitmap of that size.
     */
    private fun addAreaMarker(area: WorkingAreaRealm?, location: LatLng) {
        //create custom marker view
        val customMarkerView =
            LayoutInflater.from(requireContext()).inflate(R.layout.content_map_marker, null, false);

        // Measuring must happen before createBitmap, which takes its size from measuredWidth and
        // measuredHeight.
        customMarkerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Sets the selected state on the root view so that state-dependent drawables in the layout
        // can react to it.
        customMarkerView.isSelected = area?.isSelected == true

        // The icon is tinted lime when the area is selected and white otherwise, including when
        // the area is null.
        customMarkerView.findViewById<ImageView>(R.id.ivIcon).setColorFilter(
            area?.let {
                if (it.isSelected) {
                    requireActivity().resources.getColor(R.color.lime)
                } else {
                    requireActivity().resources.getColor(R.color.white)
                }
            } ?: requireActivity().resources.getColor(R.color.white))

        // The label is white on a selected marker and black otherwise.
        customMarkerView.findViewById<TextView>(R.id.tvId).setTextColor(
            area?.let {
                if (it.isSelected) {
                    requireActivity().resources.getColor(R.color.white)
                } else {
                    requireActivity().resources.getColor(R.color.black)
                }
            } ?: requireActivity().resources.getColor(R.color.black))

        // A missing area or id is labelled 0, yet the same marker is stored in markersMap under
        // -1.
        customMarkerView.findViewById<TextView>(R.id.tvId).text = area?.id?.toString() ?: 0.toString()

        val markerBitmap = Bitmap.createBitmap(
            customMarkerView.measuredWidth,
            customMarkerView.measuredHeight,
            Bitmap.Config.ARGB_8888);

        val canvas = Canvas(markerBitmap);
        // draw needs valid bounds, so the view is laid out at its measured size first.
        customMarkerView.layout(0, 0, customMarkerView.measuredWidth, customMarkerView.measuredHeight);
        customMarkerView.draw(canvas);

        val marker = mMap?.addMarker(
            MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
        )
        // Taps on this marker resolve to this id in onMarkerClick.
        if (marker != null) markersMap[marker] = area?.id ?: -1
    }


    companion object {
        const val INITIAL_ZOOM = 11.0f
    }
}
