firework
- Delay -
active: false
- Duration -
lowMin: 1200.0
lowMax: 1200.0
- Image Paths -
spark.png
