package welratec.trakzee.adapters

import android.content.Context
import app.jobdetail.TextCardAdapter
import welratec.trakzee.models.Widgets

/** A tooltip's widgets, a card each: the label over the value with its unit. */
class TooltipWidgetDetailAdapter(context: Context) :
    TextCardAdapter<Widgets>({ it.label }, { (it.value + " " + it.unit).trim() })
